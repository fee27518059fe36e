package m9;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Remote Config's ConfigCacheClient: c is the task of the cached container (null
 * before anything is cached), b the storage behind it.
 */
public class b_2 {
  public final h_2 b;
  public Task<c_2> c;

  public b_2(h_2 b) {
    this.b = b;
  }
}
