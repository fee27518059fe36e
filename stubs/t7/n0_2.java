package t7;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for Crashlytics' Utils: a is the single-thread executor that task continuations run on.
 */
public final class n0_2 {
  public static final ExecutorService a = Executors.newSingleThreadExecutor(runnable -> {
    Thread thread = new Thread(runnable, "awaitEvenIfOnMainThread task continuation executor");
    thread.setDaemon(true);
    return thread;
  });

  private n0_2() {}
}
