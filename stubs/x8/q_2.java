package x8;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Stand-in for a lambda of In-App Messaging's stream manager: p logs a failed cache read.
 */
public final class q_2 implements Consumer<Throwable> {
  public static final q_2 p = new q_2();

  private q_2() {}

  @Override
  public void accept(Throwable error) {
    Log.w("FIAM.Headless", "Cache read error: " + error.getMessage());
  }
}
