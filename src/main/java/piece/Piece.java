package piece;

/**
 * A piece that a move can promote to.
 */
public interface Piece extends PieceType {
}
