package i4;

/**
 * Stand-in for In-App Messaging's filterDisplayable, merged by the code shrinker: v passes a
 * campaign that has message details to display, and drops any other.
 */
public final class o implements ud.c_2<Object, pd.k_2<Object>> {
  public static final o v = new o();

  private o() {}

  @Override
  public pd.k_2<Object> apply(Object campaign) {
    return new be.i_2<>(() -> ((w9.c_2) campaign).details != 0 ? campaign : null);
  }
}
