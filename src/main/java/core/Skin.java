package core;

/**
 * The look of the screens.
 */
public class Skin {
}
