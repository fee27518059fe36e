package app.board2;

import colors.Colors;
import core.Skin;
import javax.inject.Provider;
import events.GameEvent;
import events.GameMessage;
import events.ResultFuture;
import registry.Registry;
import screens.Screen;
import store.Catalog;
import store.Store;

/**
 * Raw Provider, so get() returns Object and callers must cast to ThemeSelector.
 */
public final class ThemeSelectorProvider implements Provider {
  public final Provider<Registry<Screen>> themeListProvider;

  public final Provider<ResultFuture<GameMessage>> optionsProvider;

  public final Provider<Skin> skinProvider;

  public final Provider<ResultFuture<GameEvent>> layoutProvider;

  public final Provider<Store> localeProvider;

  public final Provider<Catalog> storeProvider;

  public final Provider<ScreenHost> screenProvider;

  public final Provider<Colors> colorProvider;

  public ThemeSelectorProvider(Provider<Registry<Screen>> themeListProvider,
      Provider<ResultFuture<GameMessage>> optionsProvider,
      Provider<Skin> skinProvider,
      Provider<ResultFuture<GameEvent>> layoutProvider,
      Provider<Store> localeProvider, Provider<Catalog> storeProvider,
      Provider<ScreenHost> screenProvider,
      Provider<Colors> colorProvider) {
    // Unlike the factories, nothing here checks for null. A null provider fails only when get()
    // runs.
    this.themeListProvider = themeListProvider;
    this.optionsProvider = optionsProvider;
    this.skinProvider = skinProvider;
    this.layoutProvider = layoutProvider;
    this.localeProvider = localeProvider;
    this.storeProvider = storeProvider;
    this.screenProvider = screenProvider;
    this.colorProvider = colorProvider;
  }

  @Override
  public Object get() {
    // Each call builds a new ThemeSelector and calls get() on all eight providers in constructor
    // parameter order.
    return new ThemeSelector(themeListProvider.get(), optionsProvider.get(), skinProvider.get(), layoutProvider.get(), localeProvider.get(), storeProvider.get(), screenProvider.get(), colorProvider.get());
  }
}
