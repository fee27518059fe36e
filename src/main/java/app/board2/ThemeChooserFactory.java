/*
 * Builds ThemeChooserScreen instances from twelve injected providers plus a caller-supplied screen
 * and size. Each provider is null-checked once at construction, and each value it returns is
 * null-checked again on every create call. Both checks use the same 1-based index, so errors point
 * at the same slot either way. Values are fetched anew for each screen, so sharing between screens
 * depends on the providers.
 */
package app.board2;

import core.UserTier;
import javax.inject.Provider;
import events.GameEvent;
import events.ResultFuture;
import geometry.Size;
import screens.Screen;
import settings.Settings;
import store.Catalog;
import store.Store;

/**
 * Go by each field's type, not its name; for example, userTierProvider supplies UserTier.
 */
public final class ThemeChooserFactory
{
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
	 * Checks run in parameter order, so the lowest null index is the one reported.
	 */
	public ThemeChooserFactory(final Provider<UserTier> userTierProvider,
		final Provider<Settings> settingsProvider,
		final Provider<ResultFuture<GameEvent>> resultsProvider,
		final Provider<ThemeManager> themeManagerProvider,
		final Provider<Sound> soundProvider,
		final Provider<Store> storeProvider,
		final Provider<Catalog> catalogProvider,
		final Provider<ThemeRows> rowsProvider,
		final Provider<ThemeSelector> selectorProvider,
		final Provider<ThemePanel> panelProvider,
		final Provider<ThemeSummary> summaryProvider,
		final Provider<AttackTables.Flags> flagsProvider)
	{
		this.userTierProvider = requireArg(userTierProvider, 1);
		this.settingsProvider = requireArg(settingsProvider, 2);
		this.resultsProvider = requireArg(resultsProvider, 3);
		this.themeManagerProvider = requireArg(themeManagerProvider, 4);
		this.soundProvider = requireArg(soundProvider, 5);
		this.storeProvider = requireArg(storeProvider, 6);
		this.catalogProvider = requireArg(catalogProvider, 7);
		this.rowsProvider = requireArg(rowsProvider, 8);
		this.selectorProvider = requireArg(selectorProvider, 9);
		this.panelProvider = requireArg(panelProvider, 10);
		this.summaryProvider = requireArg(summaryProvider, 11);
		this.flagsProvider = requireArg(flagsProvider, 12);
	}
	/**
	 * Builds the screen from a value of each provider, in parameter order, with the caller's screen
	 * and size as arguments 13 and 14.
	 */
	public ThemeChooserScreen create(final Screen screen, final Size size)
	{
		// Arguments are evaluated left to right, so a null stops the call at that point. For
		// example, if panelProvider.get returns null, providers 1 to 9 have already been called,
		// the exception reports index 10, and providers 11 and 12 are never queried.
		return new ThemeChooserScreen(requireArg(userTierProvider.get(), 1), requireArg(settingsProvider.get(), 2),
			requireArg(resultsProvider.get(), 3), requireArg(themeManagerProvider.get(), 4), requireArg(soundProvider.get(), 5),
			requireArg(storeProvider.get(), 6), requireArg(catalogProvider.get(), 7), requireArg(rowsProvider.get(), 8),
			requireArg(selectorProvider.get(), 9), requireArg(panelProvider.get(), 10), requireArg(summaryProvider.get(), 11),
			requireArg(flagsProvider.get(), 12), requireArg(screen, 13), requireArg(size, 14));
	}
	/**
	 * Returns a non-null argument unchanged so it can be used inline; a null throws
	 * NullPointerException ending in its index, for example 14 for a missing size.
	 */
	public static <T> T requireArg(T instance, int index)
	{
		if (instance == null)
			throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);

		return instance;
	}
}
