package pieces;

/**
 * A kind of piece that stands on a board.
 */
public interface BoardPiece extends piece.PieceType {
}
