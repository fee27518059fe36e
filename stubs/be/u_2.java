package be;

import java.util.List;

/**
 * Stand-in for RxJava 2's MaybeToFlowable: the Maybe's value as the only item, or no item.
 */
public final class u_2<T> extends pd.d_2<T> {
  private final pd.h_2<T> source;

  public u_2(pd.h_2<T> source) {
    this.source = source;
  }

  @Override
  public Iterable<T> blockingIterable() throws Exception {
    T value = source.blockingGet();
    return value != null ? List.of(value) : List.of();
  }
}
