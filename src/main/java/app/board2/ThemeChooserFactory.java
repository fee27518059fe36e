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
 * Go by each field's type, not its name; for example, screenProvider supplies UserTier.
 */
public final class ThemeChooserFactory
{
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

	public ThemeChooserFactory(final Provider<UserTier> screenProvider,
		final Provider<Settings> localeProvider,
		final Provider<ResultFuture<GameEvent>> layoutProvider,
		final Provider<ThemeManager> entryProvider,
		final Provider<Sound> optionsProvider,
		final Provider<Store> storeProvider,
		final Provider<Catalog> purchaseProvider,
		final Provider<ThemeRows> themeProvider,
		final Provider<ThemeSelector> listProvider,
		final Provider<ThemePanel> panelProvider,
		final Provider<ThemeSummary> summaryProvider,
		final Provider<AttackTables.Flags> flagsProvider)
	{
		// Indices 1 to 12 follow parameter order, the same order as ThemeChooserScreen's @Provided
		// parameters.
		this.screenProvider = requireArg(screenProvider, 1);
		this.localeProvider = requireArg(localeProvider, 2);
		this.layoutProvider = requireArg(layoutProvider, 3);
		this.entryProvider = requireArg(entryProvider, 4);
		this.optionsProvider = requireArg(optionsProvider, 5);
		this.storeProvider = requireArg(storeProvider, 6);
		this.purchaseProvider = requireArg(purchaseProvider, 7);
		this.themeProvider = requireArg(themeProvider, 8);
		this.listProvider = requireArg(listProvider, 9);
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
		return new ThemeChooserScreen(requireArg(screenProvider.get(), 1), requireArg(localeProvider.get(), 2),
			requireArg(layoutProvider.get(), 3), requireArg(entryProvider.get(), 4), requireArg(optionsProvider.get(), 5),
			requireArg(storeProvider.get(), 6), requireArg(purchaseProvider.get(), 7), requireArg(themeProvider.get(), 8),
			requireArg(listProvider.get(), 9), requireArg(panelProvider.get(), 10), requireArg(summaryProvider.get(), 11),
			requireArg(flagsProvider.get(), 12), requireArg(screen, 13), requireArg(size, 14));
	}
	/**
	 * A null throws NullPointerException carrying the index; anything else is returned unchanged.
	 */
	public static <T> T requireArg(T instance, int index)
	{
		if (instance == null)
			throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);

		return instance;
	}
}
