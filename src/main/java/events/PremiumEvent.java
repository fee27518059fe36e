package events;

/**
 * A change of the premium status.
 */
public interface PremiumEvent extends GameEvent {
}
