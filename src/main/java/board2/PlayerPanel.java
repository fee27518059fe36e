package board2;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;

import java.util.List;
import java.util.Locale;

import panels.PanelSlot;
import platform.Dialogs;
import ruleset.Rules;
import sides.SideInfo;
import text.TextRenderer;

/**
 * The panel of one player: the rules, assets, text, dialogs and locale it is drawn with, its slot,
 * its side and its style.
 */
public class PlayerPanel extends Panel {
  public final Rules rules;
  public final AssetManager assetManager;
  public final TextRenderer textRenderer;
  public final Dialogs dialogs;
  public final Locale locale;
  public final PanelSlot slot;
  public final SideInfo side;
  public final Style style;

  public PlayerPanel(Rules rules, AssetManager assetManager, TextRenderer textRenderer,
      Dialogs dialogs, Locale locale, PanelSlot slot, SideInfo side, Style style) {
    this.rules = rules;
    this.assetManager = assetManager;
    this.textRenderer = textRenderer;
    this.dialogs = dialogs;
    this.locale = locale;
    this.slot = slot;
    this.side = side;
    this.style = style;
  }

  /**
   * The side labels and the background colour of a player panel.
   */
  public static class Style {
    public final List<?> sides;
    public final Color background;

    public Style(List<?> sides, Color background) {
      this.sides = sides;
      this.background = background;
    }
  }
}
