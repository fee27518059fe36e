/*
 * Passes a move, cast to PieceMove, to the game's applyMove and returns its answer as MoveChanges
 * of T; M must be a PieceMove or the cast throws.
 */
package moves;

import com.rensalix.serializable.move.PieceMove;

import engine.BaseGame;
import screen.MoveChanges;

/**
 * Makes moves M on a game of pieces T on cells C of dimension D, and tells what they changed.
 */
public class MoveApplier<T, C, D, M> {
  public final BaseGame game;

  public MoveApplier(BaseGame game) {
    this.game = game;
  }

  @SuppressWarnings("unchecked")
  public MoveChanges<T> apply(M move) {
    return (MoveChanges<T>) game.applyMove((PieceMove) move);
  }
}
