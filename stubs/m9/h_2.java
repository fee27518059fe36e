package m9;

import android.content.Context;

/**
 * Stand-in for Remote Config's ConfigStorageClient: the file b in the files of context a.
 */
public class h_2 {
  public final Context a;
  public final String b;

  public h_2(Context a, String b) {
    this.a = a;
    this.b = b;
  }
}
