package play;

/**
 * The parts of a running game.
 */
public class GameComponents {
}
