package androidx.activity;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Stand-in for a lambda of In-App Messaging's stream manager that the code shrinker merged into
 * AndroidX Activity: c logs a failed impressions read.
 */
public final class g_2 implements Consumer<Throwable> {
  public static final g_2 c = new g_2();

  private g_2() {}

  @Override
  public void accept(Throwable error) {
    Log.w("FIAM.Headless", "Impressions store read fail: " + error.getMessage());
  }
}
