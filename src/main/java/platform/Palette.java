/*
 * Shared colours; libGDX Color is mutable, so copy ACCENT before changing it.
 */
package platform;

import com.badlogic.gdx.graphics.Color;

/**
 * The app's colours.
 */
public final class Palette {
  public static final Color ACCENT = new Color(1f, 0.75f, 0.2f, 1f);

  private Palette() {}
}
