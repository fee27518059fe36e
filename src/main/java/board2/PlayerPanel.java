/*
 * Declares the Panel subclass for one player, built from rules, libGDX assets, a text renderer,
 * dialogs, locale, slot, side and a Style, which itself takes a list of side entries and a
 * background Color.
 */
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
  public PlayerPanel(Rules rules, AssetManager assetManager, TextRenderer textRenderer,
      Dialogs dialogs, Locale locale, PanelSlot slot, SideInfo side, Style style) {
  }

  /**
   * The side labels and the background colour of a player panel.
   */
  public static class Style {
    public Style(List<?> sides, Color background) {
    }
  }
}
