/*
 * Six computer-player levels, each picking its own value from a per-level argument list and
 * showing itself as a row of stars.
 */
package com.rensalix.serializable.settings;

/**
 * The six levels of the computer player, weakest first.
 */
public enum AIDifficulty {
  VERY_EASY,
  EASY,
  MEDIUM,
  HARD,
  VERY_HARD,
  EXPERT;

  /**
   * Picks the value of the given level from six values, one per level, weakest first.
   */
  public static int get(AIDifficulty difficulty, int veryEasy, int easy, int medium, int hard, int veryHard, int expert) {
    // The array is indexed by ordinal, so the argument order must match the constant order; for
    // example, HARD picks the fourth argument.
    return new int[] {veryEasy, easy, medium, hard, veryHard, expert}[difficulty.ordinal()];
  }

  /** One star per level: VERY_EASY shows one star, EXPERT six. */
  public String getStarDescription() {
    return "\u2605".repeat(ordinal() + 1);
  }
}
