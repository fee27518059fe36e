package bb;

/**
 * Reads a game back from a stored payload.
 */
public class PayloadResolver {
}
