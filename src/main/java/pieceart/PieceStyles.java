/*
 * Chooses a piece's drawing style by asking the resolver for its side, then giving the first style
 * for FIRST and the second otherwise.
 */
package pieceart;

import com.rensalix.serializable.side.GameSide;

import piece.PieceSideResolver;
import style.PieceStyle;

/**
 * How each side's pieces are drawn.
 */
public class PieceStyles<T extends Enum<T>> {
  public final PieceSideResolver<T> sides;
  public final PieceStyle first;
  public final PieceStyle second;

  public PieceStyles(PieceSideResolver<T> sides, PieceStyle first, PieceStyle second) {
    this.sides = sides;
    this.first = first;
    this.second = second;
  }

  public PieceStyle styleOf(T type) {
    // Enum order decides: with 10 constants, ordinal 7 is SECOND and gets the second style.
    return sides.sideOf(type) == GameSide.FIRST ? first : second;
  }
}
