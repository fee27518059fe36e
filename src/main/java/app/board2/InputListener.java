package app.board2;

/**
 * Is told of the player's input.
 */
public class InputListener
{
}
