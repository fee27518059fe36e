/*
 * Describes one player's avatar choice, drawing its items and label from a shared AvatarSettings
 * according to the player type. The injected collaborators go to the base class, while options and
 * player stay here and drive each choice.
 */
package app.board2;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import core.Skin;
import events.GameEvent;
import events.GameMessage;
import events.IndexedEvent;
import events.ResultFuture;
import players.PlayerType;
import registry.Registry;
import screens.Screen;
import store.Catalog;
import store.Store;

import java.util.List;

@AutoFactory
public class PlayerAvatarOption extends AvatarOptionBase
{
	public final AvatarSettings options;
	public final PlayerType player;

	public PlayerAvatarOption(
		@Provided final Registry<Screen> themeList,
		@Provided final ResultFuture<GameMessage> results,
		@Provided final Skin skin,
		@Provided final ResultFuture<GameEvent> events,
		@Provided final Store store,
		@Provided final Catalog catalog,
		@Provided final AvatarSettings options,
		final PlayerType player)
	{
		super(themeList, results, skin, events, store, catalog);

		this.options = options;
		this.player = player;
	}

	@Override
	public void bindItem(final ListItem item)
	{
		final AvatarSettings.Item entry = (AvatarSettings.Item)item;
	}

	@Override
	public GameEvent getBackground()
	{
		return new IndexedEvent(6);
	}

	@Override
	public List<AvatarSettings.Item> getItems()
	{
		// Only COMPUTER selects the computer list; every other player type shares playerItems.
		return player == PlayerType.COMPUTER ? options.computerItems : options.playerItems;
	}

	@Override
	public String getLabel()
	{
		// Any type that is neither COMPUTER nor PLAYER_1 falls through to player2Label.
		return player == PlayerType.COMPUTER ? options.computerLabel :
			player == PlayerType.PLAYER_1 ? options.player1Label : options.player2Label;
	}

	@Override
	public String getAssetName()
	{
		// Builds the name from the enum constant; for example, PLAYER_1 gives "player_1avatar".
		return player.name().toLowerCase() + "avatar";
	}
}
