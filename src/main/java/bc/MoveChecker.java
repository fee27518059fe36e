package bc;

/**
 * Checks whether a move is legal.
 */
public class MoveChecker {
}
