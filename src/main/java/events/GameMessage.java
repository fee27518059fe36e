package events;

/**
 * A message passed between parts of the game.
 */
public interface GameMessage {
}
