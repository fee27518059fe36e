/*
 * Immutable pair of a label colour and a scale; for example, a scale of 0.8 fills four fifths of a
 * cell.
 */
package style;

/**
 * How a piece is drawn: the colour (RGBA) of its count label, and the share of a cell it fills.
 */
public class PieceStyle {
  public final int textColor;
  public final float scale;

  public PieceStyle(int textColor, float scale) {
    this.textColor = textColor;
    this.scale = scale;
  }
}
