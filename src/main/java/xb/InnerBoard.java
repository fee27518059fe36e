package xb;

/**
 * The board inside the board view.
 */
public class InnerBoard {
}
