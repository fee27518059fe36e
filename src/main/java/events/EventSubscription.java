/*
 * Pairs a Guava predicate with an action; ResultFuture runs the action, which is not given the
 * event, whenever the predicate accepts an event.
 */
package events;

/**
 * Runs an action for each event that the filter lets through.
 */
public class EventSubscription<T> {
  public final com.google.common.base.Predicate<T> filter;
  public final Runnable action;

  public EventSubscription(com.google.common.base.Predicate<T> filter, Runnable action) {
    this.filter = filter;
    this.action = action;
  }
}
