/*
 * A publish-subscribe hub. Subscribers register a filter and an action, and publish tests each
 * filter on the caller's thread in subscription order, running the action of every one that
 * matches.
 */
package events;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each published event to the subscriptions whose filter lets it through.
 */
public class ResultFuture<T> {
  /**
   * The copy-on-write list lets subscribe run during a publish; a subscription added then is not
   * seen by the loop already running.
   */
  public final List<EventSubscription<T>> subscriptions = new CopyOnWriteArrayList<>();

  public void subscribe(EventSubscription<T> subscription) {
    subscriptions.add(subscription);
  }

  public void publish(T event) {
    for (EventSubscription<T> subscription : subscriptions) {
      if (subscription.filter.test(event)) {
        subscription.action.run();
      }
    }
  }
}
