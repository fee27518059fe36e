package hc;

/**
 * What the user does on the board.
 */
public class UserAction {
}
