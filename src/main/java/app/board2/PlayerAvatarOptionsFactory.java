/*
 * Holds the seven providers that PlayerAvatarOptions needs to build a PlayerAvatarOption per
 * player, and rejects any null provider when constructed. Its static requireArg is reused by
 * PlayerAvatarOptions to check each value the providers return, so the same indexed
 * NullPointerException message covers both a missing provider and a missing value.
 */
package app.board2;

import core.Skin;
import javax.inject.Provider;
import events.GameEvent;
import events.GameMessage;
import events.ResultFuture;
import registry.Registry;
import screens.Screen;
import store.Catalog;
import store.Store;

public final class PlayerAvatarOptionsFactory
{
	public final Provider<Registry<Screen>> themeSupplier;
	public final Provider<ResultFuture<GameMessage>> resultsSupplier;
	public final Provider<Skin> skinSupplier;
	public final Provider<ResultFuture<GameEvent>> eventsSupplier;
	public final Provider<Store> storeSupplier;
	public final Provider<Catalog> catalogSupplier;
	public final Provider<AvatarSettings> optionsSupplier;

	public PlayerAvatarOptionsFactory(final Provider<Registry<Screen>> themeSupplier,
		final Provider<ResultFuture<GameMessage>> resultsSupplier,
		final Provider<Skin> skinSupplier,
		final Provider<ResultFuture<GameEvent>> eventsSupplier,
		final Provider<Store> storeSupplier,
		final Provider<Catalog> catalogSupplier,
		final Provider<AvatarSettings> optionsSupplier)
	{
		this.themeSupplier = requireArg(themeSupplier, 1);
		this.resultsSupplier = requireArg(resultsSupplier, 2);
		this.skinSupplier = requireArg(skinSupplier, 3);
		this.eventsSupplier = requireArg(eventsSupplier, 4);
		this.storeSupplier = requireArg(storeSupplier, 5);
		this.catalogSupplier = requireArg(catalogSupplier, 6);
		this.optionsSupplier = requireArg(optionsSupplier, 7);
	}
	/**
	 * Returns its argument when non-null so checks can wrap assignments; a null throws
	 * NullPointerException whose message ends with the index, for example 7 for optionsSupplier.
	 */
	public static <T> T requireArg(T instance, int index)
	{
		if (instance == null)
			throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);

		return instance;
	}
}
