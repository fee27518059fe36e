package bb;

/**
 * The features that a game offers.
 */
public class GameFeatures {
}
