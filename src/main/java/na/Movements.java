package na;

/**
 * How the pieces move.
 */
public class Movements {
}
