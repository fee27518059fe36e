/*
 * Rolls 0..99 on each call; check(0) is never true and check(100) always is.
 */
package chance;

import java.util.concurrent.ThreadLocalRandom;

/**
 * Chances in percent.
 */
public final class Odds {
  private Odds() {}

  /** True with the given chance, in percent. */
  public static boolean check(int percent) {
    return ThreadLocalRandom.current().nextInt(100) < percent;
  }
}
