package platform;

/**
 * The size of the screen the game runs on.
 */
public class ScreenConfig {
}
