package bb;

/**
 * Where the pieces are drawn on the board.
 */
public class PieceLayout {
}
