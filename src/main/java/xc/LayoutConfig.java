package xc;

/**
 * How the screen is laid out.
 */
public class LayoutConfig {
}
