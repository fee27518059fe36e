package gameplay;

/**
 * The logic of a game: its players, its pieces and their images, and how its board starts.
 */
public abstract class GameLogic {
}
