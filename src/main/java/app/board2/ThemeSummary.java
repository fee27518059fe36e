package app.board2;

/**
 * What a theme chooser says about the chosen theme.
 */
public class ThemeSummary
{
}
