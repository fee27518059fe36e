package app.board2;

import core.UserTier;
import javax.inject.Provider;
import events.GameEvent;
import events.ResultFuture;
import settings.Settings;
import store.Catalog;
import store.Store;

/**
 * Raw Provider whose get() returns a new ThemeChooserFactory on each call.
 */
public final class ThemeChooserFactoryProvider implements Provider {
  public final Provider<UserTier> screenProvider;

  public final Provider<Settings> localeProvider;

  public final Provider<ResultFuture<GameEvent>> layoutProvider;

  public final Provider<ThemeManager> entryProvider;

  public final Provider<Sound> optionsProvider;

  public final Provider<Store> storeProvider;

  public final Provider<Catalog> purchaseProvider;

  public final Provider<ThemeRows> themeProvider;

  public final Provider<ThemeSelector> listProvider;

  public final Provider<ThemePanel> panelProvider;

  public final Provider<ThemeSummary> summaryProvider;

  public final Provider<AttackTables.Flags> flagsProvider;

  public ThemeChooserFactoryProvider(Provider<UserTier> screenProvider,
      Provider<Settings> localeProvider,
      Provider<ResultFuture<GameEvent>> layoutProvider,
      Provider<ThemeManager> entryProvider, Provider<Sound> optionsProvider,
      Provider<Store> storeProvider, Provider<Catalog> purchaseProvider,
      Provider<ThemeRows> themeProvider,
      Provider<ThemeSelector> listProvider,
      Provider<ThemePanel> panelProvider,
      Provider<ThemeSummary> summaryProvider,
      Provider<AttackTables.Flags> flagsProvider) {
    // No null checks here. ThemeChooserFactory checks each provider and reports its 1-based
    // position in this parameter order.
    this.screenProvider = screenProvider;
    this.localeProvider = localeProvider;
    this.layoutProvider = layoutProvider;
    this.entryProvider = entryProvider;
    this.optionsProvider = optionsProvider;
    this.storeProvider = storeProvider;
    this.purchaseProvider = purchaseProvider;
    this.themeProvider = themeProvider;
    this.listProvider = listProvider;
    this.panelProvider = panelProvider;
    this.summaryProvider = summaryProvider;
    this.flagsProvider = flagsProvider;
  }

  @Override
  public Object get() {
    // Passes the providers, not their values, so nothing is resolved until the factory uses them.
    return new ThemeChooserFactory(screenProvider, localeProvider, layoutProvider, entryProvider, optionsProvider, storeProvider, purchaseProvider, themeProvider, listProvider, panelProvider, summaryProvider, flagsProvider);
  }
}
