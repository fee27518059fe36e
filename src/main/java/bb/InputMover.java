package bb;

/**
 * Turns the player's input into moves.
 */
public class InputMover {
}
