/*
 * Piece kinds expose an int id; Piece and BoardPiece extend this.
 */
package piece;

/**
 * A kind of piece, known by its id.
 */
public interface PieceType {
  int getId();
}
