package events;

/**
 * The end of a game.
 */
public interface GameOverEvent extends GameEvent {
}
