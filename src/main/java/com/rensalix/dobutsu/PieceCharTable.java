package com.rensalix.dobutsu;

import com.rensalix.serializable.dobutsu.DobutsuPieceType;

/**
 * {@link PieceCharTable} maps piece letters to piece types: upper case letters for the first side,
 * lower case letters for the second side.
 */
public final class PieceCharTable extends notation.CharPieceTable {
  public PieceCharTable() {
    super(createPieces());
  }

  /**
   * Builds a fresh table for each instance. Upper case letters map to FIRST_ types and lower case
   * to SECOND_ types, so lookups are case-sensitive.
   */
  private static collections.LookupMap createPieces() {
    // The initial size of 16 leaves room for the ten entries below.
    final collections.LookupMap pieces = new collections.LookupMap(16);
    pieces.put('L', DobutsuPieceType.FIRST_KING);
    pieces.put('G', DobutsuPieceType.FIRST_WAZIR);
    pieces.put('E', DobutsuPieceType.FIRST_FERS);
    pieces.put('C', DobutsuPieceType.FIRST_PAWN);
    pieces.put('H', DobutsuPieceType.FIRST_GOLD);
    pieces.put('l', DobutsuPieceType.SECOND_KING);
    pieces.put('g', DobutsuPieceType.SECOND_WAZIR);
    pieces.put('e', DobutsuPieceType.SECOND_FERS);
    pieces.put('c', DobutsuPieceType.SECOND_PAWN);
    pieces.put('h', DobutsuPieceType.SECOND_GOLD);
    return pieces;
  }

}
