/*
 * Wraps one AIDifficulty; EngineAiPlayer reads this field to look up all of its search limits.
 */
package aituning;

import com.rensalix.serializable.settings.AIDifficulty;

/**
 * The level that a computer player plays at.
 */
public class DifficultyLevel {
  public final AIDifficulty difficulty;

  public DifficultyLevel(AIDifficulty difficulty) {
    this.difficulty = difficulty;
  }
}
