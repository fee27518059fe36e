/*
 * Compares the enum ordinal with half the number of constants: with 10 constants, ordinals 0–4 are
 * FIRST and 5–9 SECOND.
 */
package piece;

import com.rensalix.serializable.side.GameSide;

/**
 * Tells which side a piece belongs to: an enum of pieces lists FIRST's pieces, then as many of
 * SECOND's.
 */
public class PieceSideResolver<T extends Enum<T>> {

  public GameSide sideOf(T piece) {
    return piece.ordinal() < piece.getDeclaringClass().getEnumConstants().length / 2 ? GameSide.FIRST : GameSide.SECOND;
  }
}
