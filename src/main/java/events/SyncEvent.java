package events;

/**
 * A synchronisation event.
 */
public interface SyncEvent extends GameEvent {
}
