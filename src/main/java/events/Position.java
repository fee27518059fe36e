package events;

/**
 * An ad or notice message.
 */
public interface Position extends GameMessage {
}
