package events;

/**
 * Runs an action for each event that the filter lets through.
 */
public class EventSubscription<T> {
  public final functional.ExtendedPredicate<T> filter;
  public final Runnable action;

  public EventSubscription(functional.ExtendedPredicate<T> filter, Runnable action) {
    this.filter = filter;
    this.action = action;
  }
}
