package widgets;

/**
 * Makes the labels of the screens.
 */
public class Labels {
}
