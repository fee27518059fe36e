/*
 * Keeps added listeners in an unsynchronized ArrayList, in the order added, duplicates kept.
 */
package rb;

import app.callbacks.ForwardingCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Publishes values of type T to the listeners added to it.
 */
public class Publisher<T> {
  public final List<ForwardingCallback> listeners = new ArrayList<>();

  public void addListener(ForwardingCallback listener) {
    listeners.add(listener);
  }
}
