/*
 * Builds a match at construction: for each side whose difficulty in the reporter's settings is not
 * null, it asks the factory for a computer player. Who plays as the computer is fixed per
 * instance, so a settings change takes effect only in a new one.
 */
package rules;

import com.rensalix.dobutsu.DobutsuBoard;
import com.rensalix.serializable.side.GameSide;

import java.util.EnumMap;
import java.util.Map;

import ai.AiPlayer;
import ai.AiPlayerFactory;
import aituning.DifficultyLevel;
import bb.MatchReporter;
import engine.BaseGame;
import render.ImageNamer;
import zb.PieceModel;

/**
 * A match of pieces T on cells C of dimension D: the game, the images of its pieces, who plays
 * each side, and the computer players of the sides that the computer plays.
 */
public class PieceRules<T, C, D> {
  public final BaseGame game;
  public final ImageNamer<T> namer;
  public final MatchReporter reporter;
  public final Map<GameSide, AiPlayer> computerPlayers = new EnumMap<>(GameSide.class);

  public PieceRules(BaseGame game, ImageNamer<T> namer, MatchReporter reporter, AiPlayerFactory computers) {
    this.game = game;
    this.namer = namer;
    this.reporter = reporter;
    for (GameSide side : GameSide.values()) {
      // A null difficulty means no computer player for that side.
      if (reporter.settings.difficulty(side) != null) {
        computerPlayers.put(side, computers.create(side, "", new DifficultyLevel(reporter.settings.difficulty(side))));
      }
    }
  }

  public DobutsuBoard board() {
    // The game's board must be a DobutsuBoard or the cast throws.
    return (DobutsuBoard) game.board();
  }

  public PieceModel modelOf(T type) {
    return new PieceModel(type, namer.imageName(type));
  }
}
