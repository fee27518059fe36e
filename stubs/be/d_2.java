package be;

/**
 * Stand-in for RxJava 2's MaybeEmpty: c is the Maybe with no value.
 */
public final class d_2 extends pd.h_2<Object> {
  public static final d_2 c = new d_2();

  private d_2() {}

  @Override
  public Object blockingGet() {
    return null;
  }
}
