package eb;

/**
 * Stores a game as a payload.
 */
public class PayloadGenerator {
}
