/*
 * Lists five pieces per side, FIRST's before SECOND's, and uses the ordinal as the id, so ids run
 * from 0 to 9; Factory.create maps an id back through the cached values list.
 */
package com.rensalix.serializable.dobutsu;

import java.util.List;

/**
 * The Dobutsu pieces of each side: KING is the lion, WAZIR the giraffe, FERS the elephant, PAWN
 * the chick and GOLD the hen. A piece's id is its position in this order.
 */
public enum DobutsuPieceType implements zb.PieceType, pieces.BoardPiece, piece.Piece {
  FIRST_KING,
  FIRST_WAZIR,
  FIRST_FERS,
  FIRST_PAWN,
  FIRST_GOLD,
  SECOND_KING,
  SECOND_WAZIR,
  SECOND_FERS,
  SECOND_PAWN,
  SECOND_GOLD;

  /**
   * Built once from values(); List.of makes the list unmodifiable.
   */
  public static final List<DobutsuPieceType> CACHED_VALUES = List.of(values());

  @Override
  public int getId() {
    return ordinal();
  }

  /**
   * Turns ids back into piece types.
   */
  public static final class Factory {
    public DobutsuPieceType create(int id) {
      // An id outside 0 to 9 makes List.get throw IndexOutOfBoundsException.
      return CACHED_VALUES.get(id);
    }
  }
}
