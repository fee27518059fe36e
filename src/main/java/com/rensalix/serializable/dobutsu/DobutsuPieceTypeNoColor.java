/*
 * Strips and restores the side of a Dobutsu piece type by ordinal arithmetic, so DobutsuPieceType
 * must list the five first-side types and then the five second-side types, both in this enum's
 * order.
 */
package com.rensalix.serializable.dobutsu;

import com.rensalix.serializable.side.GameSide;

import java.util.List;

/**
 * The Dobutsu pieces without their side, in the order of {@link DobutsuPieceType}.
 */
public enum DobutsuPieceTypeNoColor {
  KING,
  WAZIR,
  FERS,
  PAWN,
  GOLD;

  public static final List<DobutsuPieceTypeNoColor> CACHED_VALUES = List.of(values());

  public static DobutsuPieceTypeNoColor from(DobutsuPieceType type) {
    // The ordinal modulo five drops the side; for example, ordinal 7 gives 7 % 5 = 2, which is
    // FERS.
    return CACHED_VALUES.get(type.ordinal() % CACHED_VALUES.size());
  }

  public DobutsuPieceType toPieceType(GameSide side) {
    // For example, SECOND (ordinal 1) and PAWN (ordinal 3) give 1 * 5 + 3 = 8.
    return DobutsuPieceType.CACHED_VALUES.get(side.ordinal() * CACHED_VALUES.size() + ordinal());
  }
}
