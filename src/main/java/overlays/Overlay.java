package overlays;

/**
 * A layer shown over the board.
 */
public class Overlay {
}
