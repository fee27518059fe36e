package s;

/**
 * Stand-in for the code shrinker's helper that compares an enum case, unboxed to an int, with a
 * case number.
 */
public final class g_2 {
  private g_2() {}

  public static boolean c(int value, int expected) {
    return value == expected;
  }
}
