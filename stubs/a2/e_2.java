package a2;

import java.util.Objects;

/**
 * Stand-in for the obfuscated static helpers merged by the code shrinker.
 */
public final class e_2 {
  private e_2() {}

  public static boolean t(Object a, Object b) {
    return Objects.equals(a, b);
  }
}
