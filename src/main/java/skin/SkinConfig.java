/*
 * Holds the font for screen text; each call builds a new label style from it, and translation
 * returns keys unchanged.
 */
package skin;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * The font and texts of the screens. Texts are written in English and shown as they are.
 */
public class SkinConfig {
  public final BitmapFont font;

  public SkinConfig(BitmapFont font) {
    this.font = font;
  }

  public Label.LabelStyle getLabelStyle() {
    return new Label.LabelStyle(font, Color.WHITE);
  }

  /** The text of a key in a namespace. */
  public String translate(String namespace, String key) {
    // The namespace is ignored, so translate("menu", "Start") gives "Start".
    return key;
  }
}
