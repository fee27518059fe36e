/*
 * Builds a player panel for a slot and side. It first fixes a style from the sides list and a
 * sky-blue background. It then pulls rules, asset manager, text renderer, dialogs and locale from
 * the dependency providers. Each value is null-checked in that order, with indices 1 to 5
 * identifying which one failed.
 */
package com.rensalix.dobutsu;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import board2.Panel;
import board2.PanelFactory;
import board2.PlayerPanel;
import board2.PlayerPanelFactory;

public final class SceneFactory implements PanelFactory {

  public final PlayerPanelFactory dependencies;

  public final List sides;

  public SceneFactory(final PlayerPanelFactory dependencies, final List sides) {
    this.dependencies = dependencies;
    this.sides = sides;
  }

  @Override
  public final Panel create(
          final panels.PanelSlot slot,
          final sides.SideInfo sideInfo)
  {
    var deps = dependencies;
    var sideLabels = sides;
    var backgroundColor = Color.SKY;
    // The style is built before any dependency check, so it exists even when a later check throws.
    var style = new PlayerPanel.Style(sideLabels, backgroundColor);

    Objects.requireNonNull(deps);
    ruleset.Rules gameRules = deps.rulesProvider.get();
    PlayerPanelFactory.checkNotNull(gameRules, 1);
    AssetManager assetManager = deps.assetManagerProvider.get();
    PlayerPanelFactory.checkNotNull(assetManager, 2);
    text.TextRenderer textRenderer = deps.textRendererProvider.get();
    PlayerPanelFactory.checkNotNull(textRenderer, 3);
    platform.Dialogs dialogs = deps.dialogsProvider.get();
    PlayerPanelFactory.checkNotNull(dialogs, 4);
    Locale locale = deps.localeProvider.get();
    PlayerPanelFactory.checkNotNull(locale, 5);

    // Every call fetches the dependencies again and returns a new panel.
    return new PlayerPanel(gameRules, assetManager, textRenderer, dialogs, locale, slot, sideInfo, style);
  }
}
