package be;

import java.util.concurrent.Callable;

/**
 * Stand-in for RxJava 2's MaybeFromCallable: the callable's value, empty when it gives null.
 */
public final class i_2<T> extends pd.h_2<T> {
  private final Callable<? extends T> callable;

  public i_2(Callable<? extends T> callable) {
    this.callable = callable;
  }

  @Override
  public T blockingGet() throws Exception {
    return callable.call();
  }
}
