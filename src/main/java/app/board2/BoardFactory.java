/*
 * Holds fifteen injection providers for the board's collaborators, from the screen and settings
 * through to theme and avatar, and rejects any null provider as the object is built. Each
 * constructor argument is passed through requireArg with its 1-based position, so a failure
 * message names the missing slot. The class only stores the providers and queries none of them
 * here, so values are created later by whoever reads these public fields.
 */
package app.board2;

import ads.Banner;
import assets.Assets;
import com.badlogic.gdx.assets.AssetManager;
import javax.inject.Provider;
import events.GameEvent;
import events.ResultFuture;
import input.Input;
import runtime.GameMode;
import settings.Settings;
import java.util.Locale;
import store.Store;
import themes.Avatar;
import theme.Theme;
import view.BoardScreen;

public final class BoardFactory
{
	public final Provider<BoardScreen> boardScreenProvider;
	public final Provider<Settings> settingsProvider;
	public final Provider<Assets> assetsProvider;
	public final Provider<Store> storeProvider;
	public final Provider<ResultFuture<GameEvent>> eventsProvider;
	public final Provider<Input> inputProvider;
	public final Provider<Sound> soundProvider;
	public final Provider<Banner> bannerProvider;
	public final Provider<GameMode> modeProvider;
	public final Provider<PlayerAvatarOptions> avatarOptionsProvider;
	public final Provider<AttackTables.Board> boardProvider;
	public final Provider<AssetManager> assetManagerProvider;
	public final Provider<Locale> localeProvider;
	public final Provider<Theme> themeProvider;
	public final Provider<Avatar> avatarProvider;

	/**
	 * Checks run in parameter order, so when several providers are null the lowest index is
	 * reported; for example, a null settingsProvider together with a null localeProvider fails
	 * with index 2.
	 */
	public BoardFactory(final Provider<BoardScreen> boardScreenProvider,
		final Provider<Settings> settingsProvider,
		final Provider<Assets> assetsProvider,
		final Provider<Store> storeProvider,
		final Provider<ResultFuture<GameEvent>> eventsProvider,
		final Provider<Input> inputProvider,
		final Provider<Sound> soundProvider,
		final Provider<Banner> bannerProvider,
		final Provider<GameMode> modeProvider,
		final Provider<PlayerAvatarOptions> avatarOptionsProvider,
		final Provider<AttackTables.Board> boardProvider,
		final Provider<AssetManager> assetManagerProvider,
		final Provider<Locale> localeProvider,
		final Provider<Theme> themeProvider,
		final Provider<Avatar> avatarProvider)
	{
		this.boardScreenProvider = requireArg(boardScreenProvider, 1);
		this.settingsProvider = requireArg(settingsProvider, 2);
		this.assetsProvider = requireArg(assetsProvider, 3);
		this.storeProvider = requireArg(storeProvider, 4);
		this.eventsProvider = requireArg(eventsProvider, 5);
		this.inputProvider = requireArg(inputProvider, 6);
		this.soundProvider = requireArg(soundProvider, 7);
		this.bannerProvider = requireArg(bannerProvider, 8);
		this.modeProvider = requireArg(modeProvider, 9);
		this.avatarOptionsProvider = requireArg(avatarOptionsProvider, 10);
		this.boardProvider = requireArg(boardProvider, 11);
		this.assetManagerProvider = requireArg(assetManagerProvider, 12);
		this.localeProvider = requireArg(localeProvider, 13);
		this.themeProvider = requireArg(themeProvider, 14);
		this.avatarProvider = requireArg(avatarProvider, 15);
	}
	/**
	 * Returns the argument unchanged when it is non-null, which lets each check sit inside an
	 * assignment; on null it throws NullPointerException whose message ends with the given index,
	 * such as "Argument index: 11" for boardProvider.
	 */
	public static <T> T requireArg(T instance, int index)
	{
		if (instance == null)
			throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);

		return instance;
	}
}
