package events;

/**
 * A status message.
 */
public interface StatusMessage extends GameMessage {
}
