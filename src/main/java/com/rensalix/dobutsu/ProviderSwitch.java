/*
 * Returns, by kind, the inner provider's value unchanged. It first checks that the module is
 * present and then that the value is not null. Kinds 0 to 7 expect a theme config, difficulty
 * rendering configurator, board, move source, side labels, game screen, panel theme and screen
 * config. The value is always fetched before the module check, so the inner provider runs even
 * when the module is null.
 */
package com.rensalix.dobutsu;

import com.rensalix.serializable.settings.DefaultAIDifficultyRenderingConfigurator;

import java.util.Objects;
import javax.inject.Provider;

import board2.PanelTheme;

@SuppressWarnings("unchecked")
public final class ProviderSwitch implements Provider {
  public final int kind;
  public final DobutsuModule module;
  public final Provider provider;

  public ProviderSwitch(DobutsuModule module, Provider provider, int kind) {
    this.kind = kind;
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Object get() {
    // Each cast only fixes the expected type; a value of another type fails here with
    // ClassCastException.
    switch (kind) {
      case 0:
        var module0 = this.module;
        var themeConfig = (theme.ThemeConfig) provider.get();

        Objects.requireNonNull(module0);
        // A null value throws NullPointerException with this message instead of being passed on to
        // the caller.
        return Objects.requireNonNull(themeConfig, "Cannot return null from a non-@Nullable @Provides method");

      case 1:
        var module1 = module;
        var configurator = (DefaultAIDifficultyRenderingConfigurator) provider.get();

        Objects.requireNonNull(module1);
        return Objects.requireNonNull(configurator, "Cannot return null from a non-@Nullable @Provides method");

      case 2:
        var module2 = module;
        var dobutsuBoard = (DobutsuBoard) provider.get();

        Objects.requireNonNull(module2);
        return Objects.requireNonNull(dobutsuBoard, "Cannot return null from a non-@Nullable @Provides method");

      case 3:
        var module3 = module;
        var moveSource = (DobutsuMoveSource) provider.get();

        Objects.requireNonNull(module3);
        return Objects.requireNonNull(moveSource, "Cannot return null from a non-@Nullable @Provides method");

      case 4:
        var module4 = module;
        var sideLabels = (SideLabels) provider.get();

        Objects.requireNonNull(module4);
        return Objects.requireNonNull(sideLabels, "Cannot return null from a non-@Nullable @Provides method");

      case 5:
        var module5 = module;
        var gameScreen = (DobutsuGameScreen) provider.get();

        Objects.requireNonNull(module5);
        return Objects.requireNonNull(gameScreen, "Cannot return null from a non-@Nullable @Provides method");

      case 6:
        var module6 = module;
        var panelTheme = (PanelTheme) provider.get();

        Objects.requireNonNull(module6);
        return Objects.requireNonNull(panelTheme, "Cannot return null from a non-@Nullable @Provides method");

      case 7:
      // Any kind outside 0 to 6 is handled as a screen config.
      default:
        var module7 = module;
        var screenConfig = (platform.ScreenConfig) provider.get();

        Objects.requireNonNull(module7);
        return Objects.requireNonNull(screenConfig, "Cannot return null from a non-@Nullable @Provides method");
    }
  }
}
