/*
 * Callback through which code shows the player a short text message.
 */
package eb;

/**
 * Shows the player a short message.
 */
public interface MessageDisplay {
  void show(String message);
}
