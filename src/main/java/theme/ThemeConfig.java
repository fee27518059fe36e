package theme;

/**
 * The chosen theme.
 */
public class ThemeConfig {
}
