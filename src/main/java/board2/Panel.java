package board2;

/**
 * A panel of the board screen.
 */
public class Panel {
}
