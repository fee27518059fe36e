package d9;

/**
 * Stand-in for Firebase Installations: getId() and a(forceRefresh), which is getToken, give tasks
 * of the installation's id and auth token.
 */
public class FirebaseInstallations {
  public final String id;
  public final j_2 token;

  public FirebaseInstallations(String id, j_2 token) {
    this.id = id;
    this.token = token;
  }

  public t6.i_2<String> getId() {
    return t6.l_2.e(id);
  }

  public t6.i_2<j_2> a(boolean forceRefresh) {
    return t6.l_2.e(token);
  }
}
