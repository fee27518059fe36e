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

/**
 * Holds the injected providers for PlayerAvatarOption. PlayerAvatarOptions reads these fields
 * directly to build one option per player.
 */
public final class PlayerAvatarOptionsFactory
{
	public final Provider<Registry<Screen>> themeSupplier;
	public final Provider<ResultFuture<GameMessage>> optionSupplier;
	public final Provider<Skin> skinSupplier;
	public final Provider<ResultFuture<GameEvent>> layoutSupplier;
	public final Provider<Store> localeSupplier;
	public final Provider<Catalog> storeSupplier;
	public final Provider<AvatarSettings> optionsSupplier;

	public PlayerAvatarOptionsFactory(final Provider<Registry<Screen>> themeSupplier,
		final Provider<ResultFuture<GameMessage>> optionSupplier,
		final Provider<Skin> skinSupplier,
		final Provider<ResultFuture<GameEvent>> layoutSupplier,
		final Provider<Store> localeSupplier,
		final Provider<Catalog> storeSupplier,
		final Provider<AvatarSettings> optionsSupplier)
	{
		// Indices 1 to 7 follow parameter order. PlayerAvatarOptions checks the per-player
		// argument separately as index 8.
		this.themeSupplier = requireArg(themeSupplier, 1);
		this.optionSupplier = requireArg(optionSupplier, 2);
		this.skinSupplier = requireArg(skinSupplier, 3);
		this.layoutSupplier = requireArg(layoutSupplier, 4);
		this.localeSupplier = requireArg(localeSupplier, 5);
		this.storeSupplier = requireArg(storeSupplier, 6);
		this.optionsSupplier = requireArg(optionsSupplier, 7);
	}
	/**
	 * Returns a non-null argument unchanged; a null throws NullPointerException carrying the
	 * index.
	 */
	public static <T> T requireArg(T instance, int index)
	{
		if (instance == null)
			throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);

		return instance;
	}
}
