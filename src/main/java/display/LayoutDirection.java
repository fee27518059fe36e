/*
 * Decides right-to-left layout by checking the default locale's language code against a fixed set
 * of codes.
 */
package display;

import java.util.Locale;
import java.util.Set;

/**
 * Whether the user's language is written right to left.
 */
public final class LayoutDirection {
  private static final Set<String> RTL_LANGUAGES = Set.of("ar", "fa", "he", "iw", "ur", "yi");

  private LayoutDirection() {}

  public static boolean isRtl() {
    // The locale is read on every call, so a change to the default locale shows at once.
    return RTL_LANGUAGES.contains(Locale.getDefault().getLanguage());
  }
}
