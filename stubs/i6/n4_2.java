package i6;

import android.util.Log;

/**
 * Stand-in for In-App Messaging's Logging: U(message) is logi and T(message) logd.
 */
public final class n4_2 {
  private n4_2() {}

  public static void U(String message) {
    Log.i("FIAM.Headless", message);
  }

  public static void T(String message) {
    Log.d("FIAM.Headless", message);
  }
}
