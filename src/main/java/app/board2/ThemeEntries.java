/*
 * Groups list entries for piece sets, each pairing a display name with an image option.
 */
package app.board2;

/**
 * The entries of a theme chooser's list.
 */
public class ThemeEntries
{

	/** A piece set that can be chosen: its name, and its image set. */
	public static class Entry extends ListItem
	{
		public final String name;
		public final board2.ImageOptions.Option option;

		public Entry(String name, board2.ImageOptions.Option option)
		{
			this.name = name;
			this.option = option;
		}

		/** The entry's name, after the mark when it is the chosen one. */
		public static String title(Entry entry, ListItem chosen, String mark)
		{
			// The test is identity, so an equal but distinct entry gets no mark; e.g. mark "* " on
			// the chosen "Dark" gives "* Dark".
			return entry == chosen ? mark + entry.name : entry.name;
		}
	}
}
