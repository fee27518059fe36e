package themes;

/**
 * The avatar shown on a board screen.
 */
public class Avatar {
}
