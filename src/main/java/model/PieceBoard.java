/*
 * A board model under its rules: it lists legal moves, checks and applies moves, reports the side
 * to move and the check state, and exposes its pieces as a position.
 */
package model;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Cell;

import java.util.List;

import result.GameResult;

/**
 * A board of pieces of type T played with moves of type M, under its rules.
 */
public interface PieceBoard<T extends piece.PieceType, M extends PieceMove> extends BoardModel {

  List<M> legalMoves();

  /** The cell that the next move must start from, or null if any may. */
  Cell originCell();

  /** The pieces on the board, with their ids. */
  board.PieceBoard<T> position();

  /**
   * apply takes only M, while isValid accepts any PieceMove, so moves of any kind can be checked
   * before they are cast and applied.
   */
  void apply(M move);

  boolean isValid(PieceMove move);

  GameResult getCheckState();

  /** Sets up the start position. */
  void reset();

  com.rensalix.serializable.side.GameSide getSideToMove();
}
