package check;

import com.google.common.base.Preconditions;

/**
 * Argument and state checks.
 */
public final class Checks {
  private Checks() {}

  public static void checkState(boolean expression) {
    Preconditions.checkState(expression);
  }

  public static void checkArgument(boolean expression, String message) {
    Preconditions.checkArgument(expression, message);
  }
}
