package app.board2;

/**
 * What shows the screens of a theme selector.
 */
public class ScreenHost
{
}
