package i4;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.functions.Function;

/**
 * Stand-in for In-App Messaging's filterDisplayable, merged by the code shrinker: v passes a
 * campaign that has message details to display, and drops any other.
 */
public final class o implements Function<Object, MaybeSource<Object>> {
  public static final o v = new o();

  private o() {}

  @Override
  public MaybeSource<Object> apply(Object campaign) {
    return Maybe.fromCallable(() -> ((w9.c_2) campaign).details != 0 ? campaign : null);
  }
}
