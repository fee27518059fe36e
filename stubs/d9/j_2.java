package d9;

/**
 * Stand-in for Firebase Installations' InstallationTokenResult: the auth token.
 */
public class j_2 {
  public final String token;

  public j_2(String token) {
    this.token = token;
  }
}
