/*
 * Base of games played on a PieceBoard, with a side resolver and a list of the moves made so far.
 * Subclasses define move generation, validation, applying and undoing moves, the check and result
 * state, resetting, and copying. DemoBoardController pairs canUndo with undo to take back every
 * move.
 */
package game;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;

import java.util.List;

import board.PieceBoard;
import piece.Piece;
import piece.PieceSideResolver;
import result.GameResult;

/**
 * A game of pieces T played with moves M on a board, with the moves made so far.
 */
public abstract class AbstractGame<T extends Enum<T> & piece.PieceType, M extends PieceMove, B> {
  public final PieceSideResolver<T> sideResolver;
  public final PieceBoard<T> board;
  /**
   * The list is stored as given, with no copy, so the caller and the game share it.
   */
  public final List<M> moveHistory;

  public AbstractGame(PieceSideResolver<T> sideResolver, PieceBoard<T> board, List<M> moveHistory) {
    this.sideResolver = sideResolver;
    this.board = board;
    this.moveHistory = moveHistory;
  }

  public abstract GameSide getSideToMove();

  /** Takes back the last move; false if there is none. */
  public abstract boolean undo();

  /**
   * B is the type of the copy, which each subclass chooses.
   */
  public abstract B copy();

  public abstract GameResult getCheckState();

  public abstract boolean isValid(PieceMove move);

  /** Sets up the start position. */
  public abstract void reset();

  public abstract PieceMove promoteMove(Piece pieceType);

  public abstract void doMove(PieceMove move);

  public abstract List<M> generateMoves();

  /** The cell of the king that is attacked, or null. */
  public abstract Cell getCheckedKingCell();

  public abstract boolean canUndo();
}
