/*
 * Base of all game events, which are told apart by their GameEventType.
 */
package events;

/**
 * An event of the game, told apart by its type.
 */
public interface GameEvent {
  GameEventType getType();
}
