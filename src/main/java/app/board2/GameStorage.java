package app.board2;

/**
 * Stores the games that the computer player learns from.
 */
public class GameStorage
{
}
