/*
 * Builds and keeps one PlayerAvatarOption for every PlayerType constant, eagerly at construction,
 * and looks them up by type afterwards.
 */
package app.board2;

import core.Skin;
import events.GameEvent;
import events.GameMessage;
import events.ResultFuture;
import players.PlayerType;
import registry.Registry;
import screens.Screen;
import store.Catalog;
import store.Store;

import java.util.HashMap;
import java.util.Map;

public class PlayerAvatarOptions
{
	public final Map<PlayerType, PlayerAvatarOption> avatarsByPlayer = new HashMap<>();

	public PlayerAvatarOptions(final PlayerAvatarOptionsFactory factory)
	{
		for (final PlayerType player : PlayerType.values())
		{
			// Every supplier is queried again on each pass, so each option gets whatever value the
			// supplier returns for that call. Each value is null-checked with its position in
			// PlayerAvatarOption's constructor, 1 to 8, and a null aborts the whole construction.
			final Registry<Screen> themeList = factory.themeSupplier.get();
			PlayerAvatarOptionsFactory.requireArg(themeList, 1);
			final ResultFuture<GameMessage> results = factory.resultsSupplier.get();
			PlayerAvatarOptionsFactory.requireArg(results, 2);
			final Skin skin = factory.skinSupplier.get();
			PlayerAvatarOptionsFactory.requireArg(skin, 3);
			final ResultFuture<GameEvent> events = factory.eventsSupplier.get();
			PlayerAvatarOptionsFactory.requireArg(events, 4);
			final Store store = factory.storeSupplier.get();
			PlayerAvatarOptionsFactory.requireArg(store, 5);
			final Catalog catalog = factory.catalogSupplier.get();
			PlayerAvatarOptionsFactory.requireArg(catalog, 6);
			final AvatarSettings options = factory.optionsSupplier.get();
			PlayerAvatarOptionsFactory.requireArg(options, 7);
			PlayerAvatarOptionsFactory.requireArg(player, 8);
			avatarsByPlayer.put(player, new PlayerAvatarOption(themeList, results, skin, events, store, catalog, options, player));
		}
	}

	/**
	 * Returns null for a null argument, since every constant was put in the map during
	 * construction.
	 */
	public PlayerAvatarOption	getAvatar(final PlayerType player)
	{
		return avatarsByPlayer.get(player);
	}
}
