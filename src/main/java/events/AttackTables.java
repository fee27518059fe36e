package events;

/**
 * A reward message.
 */
public interface AttackTables extends GameMessage {
}
