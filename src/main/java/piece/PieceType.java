package piece;

/**
 * A kind of piece.
 */
public interface PieceType {
}
