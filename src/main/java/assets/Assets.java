package assets;

/**
 * The assets that a board screen is drawn with.
 */
public class Assets {
}
