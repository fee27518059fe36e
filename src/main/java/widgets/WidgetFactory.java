/*
 * Extends Labels with the skin's font as the default font. It adds two label helpers: one takes a
 * ready style, the other delegates to create.
 */
package widgets;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.util.function.IntSupplier;

import skin.SkinConfig;

/**
 * Makes the labels of the player panels and of the result overlay.
 */
public class WidgetFactory extends Labels {
  public final SkinConfig skinConfig;

  public WidgetFactory(SkinConfig skinConfig) {
    // The skin's font becomes the inherited default font.
    super(new Fonts(skinConfig.font));
    this.skinConfig = skinConfig;
  }

  public Label createLabel(String text, Label.LabelStyle style) {
    return new Label(text, style);
  }

  /**
   * Same as create, so the colour supplier is read only once.
   */
  public Label createOverlayLabel(String text, BitmapFont font, IntSupplier color) {
    return create(text, font, color);
  }
}
