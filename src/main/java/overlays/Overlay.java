package overlays;

/**
 * What the game screen shows beside and over the board.
 */
public interface Overlay {
}
