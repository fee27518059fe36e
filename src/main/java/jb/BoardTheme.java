/*
 * Holds the piece style the board uses to draw its pieces.
 */
package jb;

/**
 * How the board's pieces are drawn.
 */
public class BoardTheme {
  public final style.PieceStyle pieceStyle;

  public BoardTheme(style.PieceStyle pieceStyle) {
    this.pieceStyle = pieceStyle;
  }
}
