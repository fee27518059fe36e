package eb;

/**
 * A game stored as data.
 */
public class Payload {
}
