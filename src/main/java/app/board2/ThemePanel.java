/*
 * Holds the registry of screens a chooser's list button offers.
 */
package app.board2;

import registry.Registry;
import screens.Screen;

/**
 * The screens that a theme chooser's list button offers.
 */
public class ThemePanel
{
	public final Registry<Screen> items;

	public ThemePanel(Registry<Screen> items)
	{
		this.items = items;
	}
}
