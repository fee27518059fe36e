/*
 * Static text helpers for the player panels: one cuts names to a length, one formats clock
 * seconds.
 */
package format;

/**
 * Text shown on the player panels.
 */
public final class Orientation {
  private Orientation() {}

  /** The text cut to at most max characters. */
  public static String truncate(String text, int max) {
    // When the text is longer than max, max must not be negative, or substring throws.
    return text.length() <= max ? text : text.substring(0, max);
  }

  /** Seconds as mm:ss, such as 01:05. */
  public static String formatTime(int seconds) {
    // For example, 65 gives 01:05 and 3600 gives 60:00; minutes are never carried into hours.
    return String.format("%02d:%02d", seconds / 60, seconds % 60);
  }
}
