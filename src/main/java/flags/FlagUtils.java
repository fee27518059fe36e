package flags;

/**
 * The texts that the screens' buttons take by number, and the reading of a remote flag's value.
 */
public final class FlagUtils {
  private FlagUtils() {}

  /** The text of a button by its number. The app's texts are not known here, so it is the number. */
  public static String text(int id) {
    return "#" + id;
  }

  public static boolean isTrue(Object value) {
    return Boolean.TRUE.equals(value) || "true".equals(value);
  }
}
