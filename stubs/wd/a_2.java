package wd;

import java.util.function.BiFunction;

/**
 * Stand-in for RxJava 2's Functions.
 */
public final class a_2 {
  private a_2() {}

  /** Stand-in for Functions' Array2Func: a two-argument function applied to an array of two. */
  public static final class a_3<R> implements ud.c_2<Object[], R> {
    private final BiFunction<Object, Object, R> function;

    public a_3(BiFunction<Object, Object, R> function) {
      this.function = function;
    }

    @Override
    public R apply(Object[] values) {
      return function.apply(values[0], values[1]);
    }
  }
}
