/*
 * Supplies a new ThemeSelector on each get call by reading one value from each of eight providers
 * and passing them straight to the constructor. Neither the providers nor their values are
 * null-checked here.
 */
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
 * Uses the raw Provider type, so get returns Object and callers cast to ThemeSelector.
 */
public final class ThemeSelectorProvider implements Provider {
  public final Provider<Registry<Screen>> themeListProvider;

  public final Provider<ResultFuture<GameMessage>> resultsProvider;

  public final Provider<Skin> skinProvider;

  public final Provider<ResultFuture<GameEvent>> eventsProvider;

  public final Provider<Store> storeProvider;

  public final Provider<Catalog> catalogProvider;

  public final Provider<ScreenHost> hostProvider;

  public final Provider<Colors> colorProvider;

  public ThemeSelectorProvider(Provider<Registry<Screen>> themeListProvider,
      Provider<ResultFuture<GameMessage>> resultsProvider,
      Provider<Skin> skinProvider,
      Provider<ResultFuture<GameEvent>> eventsProvider,
      Provider<Store> storeProvider, Provider<Catalog> catalogProvider,
      Provider<ScreenHost> hostProvider,
      Provider<Colors> colorProvider) {
    this.themeListProvider = themeListProvider;
    this.resultsProvider = resultsProvider;
    this.skinProvider = skinProvider;
    this.eventsProvider = eventsProvider;
    this.storeProvider = storeProvider;
    this.catalogProvider = catalogProvider;
    this.hostProvider = hostProvider;
    this.colorProvider = colorProvider;
  }

  @Override
  public Object get() {
    // Providers are called left to right in field order, so if one throws, the later ones are not
    // queried; every value is requested anew, so sharing between selectors depends on how each
    // provider scopes its value.
    return new ThemeSelector(themeListProvider.get(), resultsProvider.get(), skinProvider.get(), eventsProvider.get(), storeProvider.get(), catalogProvider.get(), hostProvider.get(), colorProvider.get());
  }
}
