/*
 * Creates engine-backed AI players. Each create call pairs the five providers held in the
 * dependencies with that request's side, instructions and difficulty.
 */
package com.rensalix.dobutsu;

import com.rensalix.serializable.side.GameSide;

public final class BoardSessionFactory implements ai.AiPlayerFactory {

  public final ai.EngineAiPlayer.Dependencies factoryArgs;

  public BoardSessionFactory(final ai.EngineAiPlayer.Dependencies factoryArgs) {
    this.factoryArgs = factoryArgs;
  }

  @Override
  public final ai.AiPlayer create(
          final GameSide side,
          final String instructions,
          final aituning.DifficultyLevel difficulty)
  {
    // Every player created here gets the same provider objects but is itself a new instance.
    var args = factoryArgs;
    return new ai.EngineAiPlayer<>(
            args.boardProvider,
            args.rulesProvider,
            args.settingsProvider,
            args.searchProvider,
            args.executorProvider,
            side,
            instructions,
            difficulty);
  }
}
