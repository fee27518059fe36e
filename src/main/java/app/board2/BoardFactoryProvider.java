/*
 * Adapts BoardFactory to the injection Provider interface by keeping the same fifteen providers
 * and turning them into a factory on request. The constructor stores each reference without any
 * check, so a null provider is accepted here. It fails only when get runs BoardFactory's
 * constructor, which throws NullPointerException naming the argument index. Each call to get
 * builds a fresh BoardFactory around the same provider references.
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

/**
 * Implements the raw Provider type, so get is declared to return Object and callers must cast the
 * result to BoardFactory.
 */
public final class BoardFactoryProvider implements Provider {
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
   * Parameters follow the same order as BoardFactory's constructor, which get relies on when
   * forwarding them.
   */
  public BoardFactoryProvider(Provider<BoardScreen> boardScreenProvider,
      Provider<Settings> settingsProvider,
      Provider<Assets> assetsProvider, Provider<Store> storeProvider,
      Provider<ResultFuture<GameEvent>> eventsProvider,
      Provider<Input> inputProvider, Provider<Sound> soundProvider,
      Provider<Banner> bannerProvider, Provider<GameMode> modeProvider,
      Provider<PlayerAvatarOptions> avatarOptionsProvider,
      Provider<AttackTables.Board> boardProvider,
      Provider<AssetManager> assetManagerProvider,
      Provider<Locale> localeProvider, Provider<Theme> themeProvider,
      Provider<Avatar> avatarProvider) {
    this.boardScreenProvider = boardScreenProvider;
    this.settingsProvider = settingsProvider;
    this.assetsProvider = assetsProvider;
    this.storeProvider = storeProvider;
    this.eventsProvider = eventsProvider;
    this.inputProvider = inputProvider;
    this.soundProvider = soundProvider;
    this.bannerProvider = bannerProvider;
    this.modeProvider = modeProvider;
    this.avatarOptionsProvider = avatarOptionsProvider;
    this.boardProvider = boardProvider;
    this.assetManagerProvider = assetManagerProvider;
    this.localeProvider = localeProvider;
    this.themeProvider = themeProvider;
    this.avatarProvider = avatarProvider;
  }

  @Override
  public Object get() {
    // Passes the providers themselves rather than values from them, so nothing is created until a
    // reader of the factory calls get on one; two calls return two distinct factories sharing
    // these same providers.
    return new BoardFactory(boardScreenProvider, settingsProvider, assetsProvider, storeProvider, eventsProvider, inputProvider, soundProvider, bannerProvider, modeProvider, avatarOptionsProvider, boardProvider, assetManagerProvider, localeProvider, themeProvider, avatarProvider);
  }
}
