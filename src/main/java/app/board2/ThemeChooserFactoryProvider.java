/*
 * Exposes ThemeChooserFactory through the injection Provider interface, holding its twelve
 * providers until a factory is requested. The constructor stores the references without checks, so
 * a null provider surfaces only when get runs ThemeChooserFactory's constructor, which throws
 * NullPointerException with that slot's index.
 */
package app.board2;

import core.UserTier;
import javax.inject.Provider;
import events.GameEvent;
import events.ResultFuture;
import settings.Settings;
import store.Catalog;
import store.Store;

/**
 * Uses the raw Provider type, so get returns Object and callers cast to ThemeChooserFactory.
 */
public final class ThemeChooserFactoryProvider implements Provider {
  public final Provider<UserTier> userTierProvider;

  public final Provider<Settings> settingsProvider;

  public final Provider<ResultFuture<GameEvent>> resultsProvider;

  public final Provider<ThemeManager> themeManagerProvider;

  public final Provider<Sound> soundProvider;

  public final Provider<Store> storeProvider;

  public final Provider<Catalog> catalogProvider;

  public final Provider<ThemeRows> rowsProvider;

  public final Provider<ThemeSelector> selectorProvider;

  public final Provider<ThemePanel> panelProvider;

  public final Provider<ThemeSummary> summaryProvider;

  public final Provider<AttackTables.Flags> flagsProvider;

  /**
   * Parameter order matches ThemeChooserFactory's constructor, which get forwards to unchanged.
   */
  public ThemeChooserFactoryProvider(Provider<UserTier> userTierProvider,
      Provider<Settings> settingsProvider,
      Provider<ResultFuture<GameEvent>> resultsProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<Sound> soundProvider,
      Provider<Store> storeProvider, Provider<Catalog> catalogProvider,
      Provider<ThemeRows> rowsProvider,
      Provider<ThemeSelector> selectorProvider,
      Provider<ThemePanel> panelProvider,
      Provider<ThemeSummary> summaryProvider,
      Provider<AttackTables.Flags> flagsProvider) {
    this.userTierProvider = userTierProvider;
    this.settingsProvider = settingsProvider;
    this.resultsProvider = resultsProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.soundProvider = soundProvider;
    this.storeProvider = storeProvider;
    this.catalogProvider = catalogProvider;
    this.rowsProvider = rowsProvider;
    this.selectorProvider = selectorProvider;
    this.panelProvider = panelProvider;
    this.summaryProvider = summaryProvider;
    this.flagsProvider = flagsProvider;
  }

  @Override
  public Object get() {
    // Each call returns a new ThemeChooserFactory that shares these provider references; no value
    // is requested from them here, so no screen parts are built until create is called.
    return new ThemeChooserFactory(userTierProvider, settingsProvider, resultsProvider, themeManagerProvider, soundProvider, storeProvider, catalogProvider, rowsProvider, selectorProvider, panelProvider, summaryProvider, flagsProvider);
  }
}
