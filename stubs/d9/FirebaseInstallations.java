package d9;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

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

  public Task<String> getId() {
    return Tasks.forResult(id);
  }

  /**
   * forceRefresh is ignored here; the real getToken(true) fetches a fresh token.
   */
  public Task<j_2> a(boolean forceRefresh) {
    return Tasks.forResult(token);
  }
}
