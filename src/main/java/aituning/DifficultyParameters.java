/*
 * Maps each AIDifficulty to four ints; EngineAiPlayer reads all four for every move and multiplies
 * thinkingLimit by 100.
 */
package aituning;

import com.rensalix.serializable.settings.AIDifficulty;

/**
 * How the computer plays at each level.
 */
public interface DifficultyParameters {

  int noiseLevel(AIDifficulty difficulty);

  int searchDepth(AIDifficulty difficulty);

  int randomMovePercent(AIDifficulty difficulty);

  int thinkingLimit(AIDifficulty difficulty);
}
