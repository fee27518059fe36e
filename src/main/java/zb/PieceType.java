package zb;

/**
 * A kind of piece that a game module draws and moves.
 */
public interface PieceType extends piece.PieceType {
}
