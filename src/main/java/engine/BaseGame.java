/*
 * A Dobutsu game built on a DobutsuBoard and a rule set. The board answers status and move
 * validity directly. Subclasses supply the board model, the promotion adjustment of moves, the
 * applying of moves with their effects, and duplication.
 */
package engine;

import com.rensalix.dobutsu.DobutsuBoard;
import com.rensalix.serializable.dobutsu.DobutsuPieceMove;
import com.rensalix.serializable.dobutsu.DobutsuPieceType;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import result.GameResult;

/**
 * A game of Dobutsu on a board that knows its rules.
 */
public abstract class BaseGame extends TypedGame<DobutsuPieceType, Cell, Dimension, DobutsuPieceMove> implements Game {
  public final ruleset.Rules rules;
  public final DobutsuBoard gameBoard;

  public BaseGame(ruleset.Rules rules, DobutsuBoard gameBoard) {
    this.rules = rules;
    this.gameBoard = gameBoard;
  }

  public abstract model.BoardModel board();

  public abstract PieceMove adjustMove(PieceMove move, boolean isPromotionExercised);

  /** Makes the move and tells what it changed on the board. */
  public abstract effects.MoveEffect applyMove(PieceMove move);

  public abstract Game duplicate();

  public GameResult status() {
    // The result comes straight from the board, so it always reflects the board's current
    // position.
    return gameBoard.getCheckState();
  }

  public boolean canApply(PieceMove move) {
    // Only checks the move and changes nothing; a move that passes still has to go through
    // applyMove.
    return gameBoard.isValid(move);
  }
}
