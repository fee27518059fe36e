/*
 * Checks a move by casting it to PieceMove and asking the game whether it can be applied; M must
 * be a PieceMove or the cast throws.
 */
package moves;

import com.rensalix.serializable.move.PieceMove;

import engine.BaseGame;
import input.MoveInput;

/**
 * Which moves M of pieces T a player may make, and how the player's taps make them.
 */
public class MoveRules<T, M> {
  public final BaseGame game;

  public MoveRules(MoveInput input, BaseGame game) {
    this.game = game;
  }

  public boolean isValid(M move) {
    return game.canApply((PieceMove) move);
  }
}
