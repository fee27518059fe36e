/*
 * An event channel that moves delivery onto an executor, so filters and actions run on that
 * executor rather than on the publisher's thread.
 */
package events;

import java.util.concurrent.Executor;

/**
 * Hands published events to the subscriptions on the executor's thread.
 */
public class ExecutorChannel<T> extends ResultFuture<T> {
  public final Executor executor;

  public ExecutorChannel(Executor executor) {
    this.executor = executor;
  }

  @Override
  public void publish(T event) {
    // publish returns at once; matching and running the actions happen later, when the executor
    // runs this task.
    executor.execute(() -> super.publish(event));
  }
}
