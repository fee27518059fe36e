package r5;

import com.google.common.base.Preconditions;

/**
 * Stand-in for the obfuscated precondition helpers merged by the code shrinker.
 */
public final class a_2 {
  private a_2() {}

  public static void x(boolean expression) {
    Preconditions.checkState(expression);
  }
}
