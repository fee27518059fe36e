/*
 * Holds the registry of screens a chooser's selector button offers.
 */
package app.board2;

import registry.Registry;
import screens.Screen;

/**
 * The screens that a theme chooser's chooser button offers.
 */
public class ThemeRows
{
	public final Registry<Screen> items;

	public ThemeRows(Registry<Screen> items)
	{
		this.items = items;
	}
}
