/*
 * Keeps the listener that a toggle notifies when it is switched.
 */
package fc;

/**
 * Holds a toggle and the listener told when it is switched.
 */
public class ToggleHost {
  public final ToggleListener listener;

  public ToggleHost(ToggleListener listener) {
    this.listener = listener;
  }
}
