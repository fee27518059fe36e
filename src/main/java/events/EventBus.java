package events;

/**
 * Carries the app events.
 */
public class EventBus {
}
