package screen;

/**
 * Highlights cells C of the board.
 */
public class CellHighlighter<C> {
}
