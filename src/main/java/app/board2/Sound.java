package app.board2;

/**
 * The sounds of the screens.
 */
public class Sound
{
}
