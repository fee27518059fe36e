package platform;

/**
 * Binds the objects of a screen.
 */
public class ScreenModule {
}
