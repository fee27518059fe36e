package screens;

/**
 * A screen of the app.
 */
public class Screen {
}
