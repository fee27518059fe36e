/*
 * Sets up a theme chooser screen. The constructor hands shared services to the BitUtil base, keeps
 * the header, rows, footer, panel, summary and flags, and fills the inherited top and bottom actor
 * lists with buttons chosen from that state. Entries shown in the list come from the header, which
 * also binds each one.
 */
package app.board2;

import actions.ThemeSelectAction;
import actions.ThemeToggleAction;
import callbacks.ShowFlagsCallback;
import flags.FlagUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import core.UserTier;
import events.GameEvent;
import events.ResultFuture;
import geometry.Size;
import screens.Screen;
import settings.Settings;
import store.Catalog;
import store.Store;

import java.util.ArrayList;
import java.util.List;

@AutoFactory
public class ThemeChooserScreen extends BitUtil
{
	public final AttackTables.Flags flags;
	public final ThemeManager header;
	public final ThemeRows rows;
	public final ThemePanel panel;
	public final ThemeSelector footer;
	public final ThemeSummary summary;

	public ThemeChooserScreen(
		@Provided final UserTier userTier,
		@Provided final Settings settings,
		@Provided final ResultFuture<GameEvent> results,
		@Provided final ThemeManager header,
		@Provided final Sound sound,
		@Provided final Store store,
		@Provided final Catalog catalog,
		@Provided final ThemeRows rows,
		@Provided final ThemeSelector footer,
		@Provided final ThemePanel panel,
		@Provided final ThemeSummary summary,
		@Provided final AttackTables.Flags flags,
		final Screen screen,
		final Size size)
	{
		super(settings, results, sound, store, catalog, screen, userTier);

		this.header = header;
		this.rows = rows;
		this.footer = footer;
		this.panel = panel;
		this.summary = summary;
		this.flags = flags;

		// Top buttons are added in a fixed order: select if rows hold more than one value, toggle
		// if the footer does, flags if enabled, then always the back button. For example, three
		// rows, one footer value and disabled flags give select then back.
		final List<Actor> top = topActors;
		final List<Actor> topArgs = new ArrayList<>();
		if (rows.items.values.size() > 1)
			topArgs.add(this.settings.button(FlagUtils.text(50), new ThemeSelectAction(this.screen, 10)));

		if (footer.items.values.size() > 1)
			topArgs.add(this.settings.button(FlagUtils.text(52), new ThemeToggleAction(this.screen, 8)));

		if (flags.enabled)
			topArgs.add(this.settings.button(FlagUtils.text(28), new ShowFlagsCallback(this, 10)));

		topArgs.add(createBackButton());
		top.addAll(topArgs);
		final List<Actor> bottom = bottomActors;
		final List<Actor> bottomArgs = new ArrayList<>();
		// The bottom list gets its only button here when the panel holds more than one value;
		// otherwise nothing is added to it.
		if (panel.items.values.size() > 1)
		{
			bottomArgs.add(this.settings.button(FlagUtils.text(17), new ThemeListAction(this.screen, 5)));
		}

		bottom.addAll(bottomArgs);
		setSize(size);
	}

	@Override
	public String getName()
	{
		return "Theme Chooser";
	}

	@Override
	public void bindEntry(ListItem entry)
	{
		header.bind((ThemeEntries.Entry)entry);
	}

	@Override
	public String getEntryTitle(ListItem entry)
	{
		// The title depends on the inherited chosen and mark values as well as on the entry.
		return ThemeEntries.Entry.title((ThemeEntries.Entry)entry, chosen, mark);
	}

	@Override
	public List<ThemeEntries.Entry> getEntries()
	{
		return header.entries();
	}

	@Override
	public Size getPreferredSize()
	{
		return new Size(200.0F, 350.0F);
	}
}
