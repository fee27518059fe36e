package tb;

/**
 * Makes the computer's moves.
 */
public class AiMover {
}
