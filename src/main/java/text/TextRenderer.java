package text;

/**
 * Draws text.
 */
public class TextRenderer {
}
