package bb;

/**
 * Writes moves in UCI notation.
 */
public class UciNotation {
}
