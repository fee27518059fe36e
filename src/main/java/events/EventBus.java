package events;

/**
 * Carries the app's events between its parts.
 */
public class EventBus extends ResultFuture<GameEvent> {
}
