package be;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Stand-in for RxJava 2's MaybeObserveOn: the source is worked out on the scheduler.
 */
public final class o<T> extends pd.h_2<T> {
  private final pd.k_2<T> source;
  private final pd.o scheduler;

  public o(pd.k_2<T> source, pd.o scheduler) {
    this.source = source;
    this.scheduler = scheduler;
  }

  @Override
  public T blockingGet() throws Exception {
    FutureTask<T> work = new FutureTask<>(source::blockingGet);
    scheduler.execute(work);
    try {
      return work.get();
    } catch (ExecutionException e) {
      throw (Exception) e.getCause();
    }
  }
}
