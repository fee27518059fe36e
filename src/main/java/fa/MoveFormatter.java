package fa;

/**
 * Writes moves as text.
 */
public class MoveFormatter {
}
