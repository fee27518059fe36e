package display;

import java.awt.ComponentOrientation;
import java.util.Locale;

/**
 * Whether the user's language is written right to left.
 */
public final class LayoutDirection {
  private LayoutDirection() {}

  public static boolean isRtl() {
    return !ComponentOrientation.getOrientation(Locale.getDefault()).isLeftToRight();
  }
}
