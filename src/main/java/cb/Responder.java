package cb;

/**
 * Answers the other player's moves.
 */
public class Responder {
}
