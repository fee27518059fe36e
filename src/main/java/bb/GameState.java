package bb;

/**
 * The state of a game in progress.
 */
public class GameState {
}
