package board2;

/**
 * How the player panels look.
 */
public class PanelTheme {
}
