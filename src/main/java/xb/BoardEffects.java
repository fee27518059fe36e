package xb;

/**
 * The effects drawn over the board.
 */
public class BoardEffects {
}
