package colors;

/**
 * The colours that a theme can be drawn in.
 */
public class Colors {
}
