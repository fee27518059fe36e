/*
 * Builds a list panel in one pass: setSize(Size) adds the title, the top row, one button per entry
 * and the bottom row, then sizes the table. A click runs choose, which records the entry, lets the
 * subclass bind it and then retitles every button, so every title can reflect the new choice.
 */
package app.board2;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import core.UserTier;
import events.GameEvent;
import events.ResultFuture;
import geometry.Size;
import screens.Screen;
import settings.Settings;
import store.Catalog;
import store.Store;

/**
 * The base of the list screens: a panel over a screen with the list's name, a row of buttons on
 * top, one button per entry and a row of buttons at the bottom. A click on an entry chooses it.
 */
public abstract class BitUtil extends Table
{
	public static final int BIT_COUNT = 128;

	public final Settings settings;
	public final Screen screen;
	public final List<Actor> topActors = new ArrayList<>();
	public final List<Actor> bottomActors = new ArrayList<>();
	public final Map<ListItem, TextButton> entryButtons = new LinkedHashMap<>();
	/** The entry chosen last in this list, or null. */
	public ListItem chosen;
	/** What goes before the chosen entry's title. */
	public final String mark = "> ";

	public BitUtil(Settings settings, ResultFuture<GameEvent> results, Sound sound, Store store, Catalog catalog, Screen screen, UserTier userTier)
	{
		this.settings = settings;
		this.screen = screen;
		setBackground(settings.panelBackground);
		setTouchable(Touchable.enabled);
	}

	/**
	 * getName supplies both the panel's title label and the Actor's own name.
	 */
	@Override
	public abstract String getName();

	public abstract void bindEntry(ListItem entry);

	public abstract String getEntryTitle(ListItem entry);

	public abstract List<? extends ListItem> getEntries();

	public abstract Size getPreferredSize();

	/** Closes the list, back to its screen. */
	public Actor createBackButton()
	{
		// The handler is a reference to screen.reset, fixed to the screen given at construction.
		return settings.button("Back", screen::reset);
	}

	/** Fills the panel from the lists and the entries, and gives it the size. */
	public void setSize(Size size)
	{
		// Rows are added on every call, so calling it twice duplicates the content, and topActors
		// and bottomActors must be filled beforehand.
		add(settings.label(getName())).padBottom(30).row();
		add(row(topActors)).padBottom(30).row();
		for (ListItem entry : getEntries())
		{
			TextButton button = settings.button(getEntryTitle(entry), () -> choose(entry));
			// The linked map keeps the buttons in entry order; an entry that appears twice gets
			// two buttons, but only the last one stays in the map.
			entryButtons.put(entry, button);
			add(button).fillX().pad(8).row();
		}
		add(row(bottomActors)).padTop(30);
		setSize(size.width, size.height);
	}

	public void choose(ListItem entry)
	{
		chosen = entry;
		bindEntry(entry);
		entryButtons.forEach((item, button) -> button.setText(getEntryTitle(item)));
	}

	public Table row(List<Actor> actors)
	{
		Table row = new Table();
		for (Actor actor : actors)
		{
			// An empty list gives an empty row.
			row.add(actor).pad(8);
		}
		return row;
	}
}
