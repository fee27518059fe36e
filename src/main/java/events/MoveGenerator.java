package events;

/**
 * A purchase message.
 */
public interface MoveGenerator extends GameMessage {
}
