/*
 * Represents a move as an immutable value of from-cell, to-cell, promotion status and promoted
 * piece, and equality and hashing cover all four. The factories make the two shapes in use: a
 * from/to move that is still DECIDING and has no piece, and a bare promotion choice with null
 * cells and status YES. withPromotionStatus makes a copy with a new status. isDropMove reads only
 * the row of the from-cell.
 */
package com.rensalix.serializable.dobutsu;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Cell;

import java.util.Objects;

/**
 * A Dobutsu move: a piece going from one cell to another, where a from-cell in a hand row (0 for
 * FIRST, 5 for SECOND) is a drop, or the choice of the piece that the last move promotes to.
 */
public final class DobutsuPieceMove extends PieceMove {

  /**
   * Whether a move promotes: YES and NO are decided, DECIDING waits for a promotion move.
   */
  public enum PromotionStatus {
    YES,
    NO,
    DECIDING
  }

  public final Cell fromCell;
  public final Cell toCell;
  public final PromotionStatus promotionStatus;
  public final DobutsuPieceType promotedPiece;

  public DobutsuPieceMove(Cell fromCell, Cell toCell, PromotionStatus promotionStatus, DobutsuPieceType promotedPiece) {
    this.fromCell = fromCell;
    this.toCell = toCell;
    this.promotionStatus = promotionStatus;
    this.promotedPiece = promotedPiece;
  }

  /** A move whose promotion is not decided yet. */
  public static DobutsuPieceMove deciding(Cell from, Cell to) {
    // promotedPiece stays null here; a later promoteTo move supplies the piece.
    return new DobutsuPieceMove(from, to, PromotionStatus.DECIDING, null);
  }

  /** The move that chooses the piece the last move promotes to. */
  public static DobutsuPieceMove promoteTo(DobutsuPieceType type) {
    return new DobutsuPieceMove(null, null, PromotionStatus.YES, type);
  }

  /**
   * The hand cell of a piece kind: FIRST's giraffe, elephant and chick in columns 0, 1 and 2 of
   * row 0, SECOND's in row 5. Lions and hens are never in a hand, and get null.
   */
  public static Cell getInventoryCell(DobutsuPieceType type) {
    switch (type) {
      case FIRST_WAZIR:
        return Cell.of(0, 0);
      case FIRST_FERS:
        return Cell.of(0, 1);
      case FIRST_PAWN:
        return Cell.of(0, 2);
      case SECOND_WAZIR:
        return Cell.of(5, 0);
      case SECOND_FERS:
        return Cell.of(5, 1);
      case SECOND_PAWN:
        return Cell.of(5, 2);
      default:
        return null;
    }
  }

  @Override
  public DobutsuPieceMove withPromotionStatus(PromotionStatus status) {
    // The cells and the promoted piece are carried over; only the status changes, and the receiver
    // is left as it was.
    return new DobutsuPieceMove(fromCell, toCell, status, promotedPiece);
  }

  public PromotionStatus getPromotionStatus() {
    return promotionStatus;
  }

  public DobutsuPieceType getPromotedPiece() {
    return promotedPiece;
  }

  public Cell getFromCell() {
    return fromCell;
  }

  public Cell getToCell() {
    return toCell;
  }

  public boolean isDropMove() {
    // A null from-cell, as in a promoteTo move, is never a drop; for example, from (5, 1) is a
    // drop but from (3, 1) is not.
    return fromCell != null && (fromCell.getRow() == 0 || fromCell.getRow() == 5);
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof DobutsuPieceMove)) {
      return false;
    }
    DobutsuPieceMove other = (DobutsuPieceMove) obj;
    // Objects.equals lets the null cells of promotion moves compare equal, and the enums compare
    // by identity.
    return Objects.equals(fromCell, other.fromCell) && Objects.equals(toCell, other.toCell)
        && promotionStatus == other.promotionStatus && promotedPiece == other.promotedPiece;
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields that equals compares, so equal moves hash alike.
    return Objects.hash(fromCell, toCell, promotionStatus, promotedPiece);
  }
}
