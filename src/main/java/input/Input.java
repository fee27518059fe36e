package input;

/**
 * The input that a board screen reads.
 */
public class Input {
}
