/*
 * Wraps one palette; screens read its three colours through getPalette and the palette's getters.
 */
package theme;

/**
 * The colours of the screens.
 */
public class Theme {
  public final Palette palette;

  public Theme(Palette palette) {
    this.palette = palette;
  }

  public Palette getPalette() {
    return palette;
  }

  /** Text, warning and panel background colours, as RGBA values. */
  public static class Palette {
    /**
     * All three colours are final packed ints, so a palette's colours never change after it is
     * built.
     */
    public final int textColor;
    public final int warningColor;
    public final int backgroundColor;

    public Palette(int textColor, int warningColor, int backgroundColor) {
      this.textColor = textColor;
      this.warningColor = warningColor;
      this.backgroundColor = backgroundColor;
    }

    public int getTextColor() {
      return textColor;
    }

    public int getWarningColor() {
      return warningColor;
    }

    public int getBackgroundColor() {
      return backgroundColor;
    }
  }
}
