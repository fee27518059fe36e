package app.board2;

/**
 * An entry of a list screen.
 */
public class ListItem
{
}
