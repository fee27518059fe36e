/*
 * Builds a one-row table with the label followed by one image button per avatar item. A click runs
 * choose, which records the item, lets the subclass bind it and publishes an avatar-changed event.
 */
package app.board2;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

import core.Skin;
import events.GameEvent;
import events.GameEventType;
import events.GameMessage;
import events.ResultFuture;
import registry.Registry;
import screens.Screen;
import settings.Settings;
import store.Catalog;
import store.Store;

import java.util.List;

/**
 * The list screen of an avatar choice: its label, then one picture per avatar. A click on one
 * chooses it, and the game hears that the avatar changed.
 */
public abstract class AvatarOptionBase extends avatar.AvatarOption
{
	public final ResultFuture<GameEvent> events;

	public AvatarOptionBase(Registry<Screen> themeList, ResultFuture<GameMessage> results, Skin skin, ResultFuture<GameEvent> events, Store store, Catalog catalog)
	{
		this.events = events;
	}

	public abstract void bindItem(ListItem item);

	public abstract GameEvent getBackground();

	public abstract List<AvatarSettings.Item> getItems();

	public abstract String getLabel();

	public abstract String getAssetName();

	public Table view(Settings settings)
	{
		Table list = new Table();
		list.add(settings.label(getLabel())).padRight(30);
		for (AvatarSettings.Item entry : getItems())
		{
			// Each file name is the item's assetName plus .png, shown at size 120 with padding 8;
			// there is no row break, so every item shares the label's row.
			list.add(settings.imageButton(entry.assetName + ".png", () -> choose(entry))).size(120).pad(8);
		}
		return list;
	}

	public void choose(AvatarSettings.Item chosen)
	{
		// The item is stored before bindItem runs, so the subclass sees it, and the event is
		// published only after binding.
		item = chosen;
		bindItem(chosen);
		events.publish(() -> GameEventType.PLAYER_AVATAR_CHANGED);
	}
}
