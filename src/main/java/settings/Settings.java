/*
 * Builds the menu widgets from one font and one shared one-pixel texture. The constructor makes
 * the texture and tints it into two backgrounds. Each factory method then returns a new widget
 * with its click listener already attached.
 */
package settings;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import input.RunnableClickListener;

/**
 * The look of the menus: their font, and the buttons, labels, pictures and panels made with it.
 */
public class Settings {
  public final BitmapFont font;
  public final AssetManager assets;
  public final Drawable buttonBackground;
  public final Drawable panelBackground;

  public Settings(BitmapFont font, AssetManager assets) {
    this.font = font;
    this.assets = assets;
    // A one-pixel white texture, tinted, gives every solid background without needing image files.
    Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
    pixmap.setColor(Color.WHITE);
    pixmap.fill();
    TextureRegionDrawable white = new TextureRegionDrawable(new Texture(pixmap));
    // The Texture keeps its own copy of the pixels, so the pixmap can be freed at once.
    pixmap.dispose();
    this.buttonBackground = white.tint(new Color(0.35f, 0.27f, 0.18f, 1f));
    // An alpha of 0.92 lets the screen under a panel show through faintly.
    this.panelBackground = white.tint(new Color(0.08f, 0.07f, 0.06f, 0.92f));
  }

  /** A button with the text that runs the action when clicked. */
  public TextButton button(String text, Runnable action) {
    // Only the up background is set, so a pressed or checked button looks the same as an idle one.
    TextButton button = new TextButton(text, new TextButton.TextButtonStyle(buttonBackground, null, null, font));
    // The padding is 14 above and below and 28 on the left and right.
    button.pad(14, 28, 14, 28);
    button.addListener(new RunnableClickListener(action));
    return button;
  }

  /** A button showing the image file, which must be loaded, that runs the action when clicked. */
  public ImageButton imageButton(String file, Runnable action) {
    // AssetManager.get throws if the file has not finished loading.
    ImageButton button = new ImageButton(new TextureRegionDrawable(assets.get(file, Texture.class)));
    button.addListener(new RunnableClickListener(action));
    return button;
  }

  public Label label(String text) {
    return new Label(text, new Label.LabelStyle(font, Color.WHITE));
  }

  /** A panel to show over a screen; it takes the taps on it, so nothing under it gets them. */
  public Table panel() {
    Table panel = new Table();
    panel.setBackground(panelBackground);
    // A Table is normally hit only through its children; enabling it lets taps on its padding and
    // background land on the panel itself.
    panel.setTouchable(Touchable.enabled);
    panel.pad(30);
    return panel;
  }
}
