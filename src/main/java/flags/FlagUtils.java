/*
 * Static helpers for the settings screens: one shows a text id as its number, and one reads remote
 * yes values for ConfigStore.
 */
package flags;

/**
 * Flags and texts of the settings screens.
 */
public final class FlagUtils {
  private FlagUtils() {}

  /** The text with the given number. The texts are not part of this program: it shows the number. */
  public static String text(int id) {
    // For example, id 42 gives "#42".
    return "#" + id;
  }

  /** Whether a remote value says yes: true, or the text "true". */
  public static boolean isTrue(Object value) {
    // The text match is case-sensitive, so "TRUE", "yes" and Boolean.FALSE all give false.
    return Boolean.TRUE.equals(value) || "true".equals(value);
  }
}
