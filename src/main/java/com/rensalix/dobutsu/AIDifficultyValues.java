/*
 * Supplies the AI tuning numbers for each difficulty. Noise level, search depth and random-move
 * percent each pass a level and six fixed candidates to AIDifficulty.get. The thinking limit is
 * 1000 for VERY_EASY and 14 for every other level. The constructor ignores the module.
 */
package com.rensalix.dobutsu;

import com.rensalix.serializable.settings.AIDifficulty;

public class AIDifficultyValues implements aituning.DifficultyParameters {

  public AIDifficultyValues(DobutsuModule module) {}

  @Override
  public int noiseLevel(AIDifficulty difficulty) {
    return AIDifficulty.get(difficulty, 1000, 10, 4, 1, 1, 0);
  }

  @Override
  public int searchDepth(AIDifficulty difficulty) {
    return AIDifficulty.get(difficulty, 1, 3, 9, 17, 23, 25);
  }

  @Override
  public int randomMovePercent(AIDifficulty difficulty) {
    return AIDifficulty.get(difficulty, 99, 70, 50, 10, 4, 0);
  }

  @Override
  public int thinkingLimit(AIDifficulty difficulty) {
    return difficulty == AIDifficulty.VERY_EASY ? 1000 : 14;
  }
}
