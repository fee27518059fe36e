/*
 * Holds the registry of screens for the theme list that a chooser's toggle button offers; items is
 * the same registry object passed in as themeList.
 */
package app.board2;

import colors.Colors;
import core.Skin;
import events.GameEvent;
import events.GameMessage;
import events.ResultFuture;
import registry.Registry;
import screens.Screen;
import store.Catalog;
import store.Store;

/**
 * The screens of the theme list that a theme chooser's toggle button offers.
 */
public class ThemeSelector
{
	public final Registry<Screen> items;

	public ThemeSelector(Registry<Screen> themeList, ResultFuture<GameMessage> results, Skin skin, ResultFuture<GameEvent> events, Store store, Catalog catalog, ScreenHost host, Colors colors)
	{
		this.items = themeList;
	}
}
