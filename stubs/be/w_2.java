package be;

/**
 * Stand-in for RxJava 2's MaybeZipArray: the zipper applied to the values of all the sources,
 * empty as soon as one of them is.
 */
public final class w_2<T> extends pd.h_2<T> {
  private final pd.k_2<?>[] sources;
  private final ud.c_2<Object[], ? extends T> zipper;

  public w_2(pd.k_2<?>[] sources, ud.c_2<Object[], ? extends T> zipper) {
    this.sources = sources;
    this.zipper = zipper;
  }

  @Override
  public T blockingGet() throws Exception {
    Object[] values = new Object[sources.length];
    for (int n = 0; n < values.length; n++) {
      values[n] = sources[n].blockingGet();
      if (values[n] == null) {
        return null;
      }
    }
    return zipper.apply(values);
  }
}
