/*
 * Creates labels from a font and a colour supplier. It also keeps a Fonts holder so that
 * subclasses can reach the default font.
 */
package widgets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.util.function.IntSupplier;

/**
 * Makes labels in a font and a colour given as an RGBA value.
 */
public class Labels {
  public final Fonts fonts;

  public Labels(Fonts fonts) {
    this.fonts = fonts;
  }

  public Label create(String text, BitmapFont font, IntSupplier color) {
    // The supplier is read once, as RGBA8888 by Color's int constructor, so later changes do not
    // recolour the label; for example, 0xFFFFFFFF gives opaque white.
    return new Label(text, new Label.LabelStyle(font, new Color(color.getAsInt())));
  }

  /** The fonts that labels are written in. */
  public static class Fonts {
    /**
     * The font given at construction; getDefault returns it unchanged.
     */
    public final BitmapFont defaultFont;

    public Fonts(BitmapFont defaultFont) {
      this.defaultFont = defaultFont;
    }

    public BitmapFont getDefault() {
      return defaultFont;
    }
  }
}
