package engine;

/**
 * A game that can be played on.
 */
public interface Game {
}
