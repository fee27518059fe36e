package app.dobutsu.di;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.rensalix.dobutsu.AIDifficultyValues;
import com.rensalix.dobutsu.BoardLoaderProvider;
import com.rensalix.dobutsu.BoardSessionFactory;
import com.rensalix.dobutsu.DobutsuBoard;
import com.rensalix.dobutsu.DobutsuBoardScreen;
import com.rensalix.dobutsu.DobutsuBoardView;
import com.rensalix.dobutsu.DobutsuGameScreen;
import com.rensalix.dobutsu.DobutsuGameState;
import com.rensalix.dobutsu.DobutsuGameState2;
import com.rensalix.dobutsu.DobutsuModule;
import com.rensalix.dobutsu.DobutsuMoveSource;
import com.rensalix.dobutsu.DobutsuScreenProvider;
import com.rensalix.dobutsu.DobutsuSwitchingProvider;
import com.rensalix.dobutsu.ModuleProvider;
import com.rensalix.dobutsu.MultiProvider;
import com.rensalix.dobutsu.NonNullDelegateProvider;
import com.rensalix.dobutsu.PieceImageNamer;
import com.rensalix.dobutsu.PieceImageNamerProvider;
import com.rensalix.dobutsu.ProviderFactory;
import com.rensalix.dobutsu.ProviderSwitch;
import com.rensalix.dobutsu.ServiceFactory;
import com.rensalix.dobutsu.SwitchProvider;
import com.rensalix.serializable.dobutsu.DobutsuPieceMove;
import com.rensalix.serializable.dobutsu.DobutsuPieceType;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ads.AdConfig;
import ads.FullscreenAdManager;
import ads.PremiumStatus;
import ai.EngineAiPlayer;
import animation.MoveAnimator;
import app.board.GameBoardPanel;
import app.board.GameState;
import app.board.MoveTable;
import app.board.PieceLayer;
import app.board2.AvatarSettings;
import app.board2.PlayerAvatarOptions;
import app.board2.PlayerAvatarOptionsFactory;
import app.callbacks.MultiCallback;
import app.runtime.AndroidNotifier;
import app.callbacks.TaggedCallback;
import assets.AssetPack;
import bb.MatchReporter;
import billing.AppVersion;
import bb.MatchSettings;
import boardview.BoardGroup;
import boardview.GridBoardGroup;
import compat.PurchasePrompt;
import config.ConfigSource;
import configstore.ConfigStore;
import device.DeviceInfo;
import events.EventBus;
import events.EventSubscription;
import events.GameEventType;
import events.GameMessage;
import events.ResultFuture;
import geometry.CellMapper;
import inject.Registry;
import ka.TextureAsset;
import logging.EngineBuilderFactory;
import match.SideSwap;
import match.TimerService;
import moves.MoveApplier;
import moves.MoveRules;
import overlays.Overlay;
import piece.PieceSideResolver;
import platform.PlatformSettings;
import pieceart.PieceStyles;
import play.GameComponents;
import play.GameHooks;
import play.GameRunner;
import purchases.PurchaseRequests;
import rating.StarRatings;
import refs.Ref;
import rules.PieceRules;
import screen.CellHighlighter;
import screen.PieceGameScreen;
import sides.SideNames;
import skin.SkinConfig;
import style.PieceStyle;
import theme.Theme;
import widgets.Labels;
import widgets.WidgetFactory;

/**
 * The app's object graph, written out by hand: it makes the first commit's providers and hands
 * them to each other. Everything is made when it is first asked for, once; what needs the GL
 * context is asked for only once the window runs.
 */
public class DobutsuComponent {
  public final DobutsuModule module = new DobutsuModule();
  public final EventBus events = new EventBus();
  public final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
    Thread thread = new Thread(runnable, "computer-player");
    thread.setDaemon(true);
    return thread;
  });
  public final Registry registry = new Registry();
  public final Ref<AssetManager> assets = new Ref<>(AssetManager::new);
  public final Ref<PieceImageNamer> namer = new Ref<>(() -> (PieceImageNamer) new ModuleProvider(module, PieceImageNamerProvider.PieceImageNamerHolder.INSTANCE::get, 2).get());
  public final Ref<DobutsuBoard> board = new Ref<>(() -> (DobutsuBoard) new ProviderSwitch(module,
      new SwitchProvider(BoardLoaderProvider.InstanceHolder.INSTANCE, PieceSideResolver<DobutsuPieceType>::new, EngineBuilderFactory::new, 0), 2).get());
  public final Ref<ruleset.Rules> rules = new Ref<>(() -> (ruleset.Rules) new ProviderFactory(data.DataStore::new, di.GameScope::new, 1).get());
  public final Ref<DobutsuGameState2> game = new Ref<>(() -> (DobutsuGameState2) new ModuleProvider(module,
      () -> new ProviderFactory(rules::get, board::get, 0).get(), 3).get());
  public final Ref<DobutsuMoveSource> moveSource = new Ref<>(() -> (DobutsuMoveSource) new ProviderSwitch(module, new MultiProvider(board::get, 0), 3).get());
  public final BoardSessionFactory computers = new BoardSessionFactory(new EngineAiPlayer.Dependencies(board::get, rules::get,
      () -> new AIDifficultyValues(module), () -> ((DobutsuGameState) board.get()).engineContext.search, () -> executor));
  /** Who plays the next game: by default the human plays FIRST and the computer SECOND. */
  public MatchSettings match = new MatchSettings("You", "Computer");
  public final TimerService timers = new TimerService(300);
  public final Ref<SkinConfig> skin = new Ref<>(() -> new SkinConfig(new BitmapFont()));
  public final PieceStyles<DobutsuPieceType> pieceStyles = new PieceStyles<>(new PieceSideResolver<DobutsuPieceType>(),
      new PieceStyle(0x1a1a1aff, 0.85f), new PieceStyle(0xffffffff, 0.85f));
  public final Ref<CellHighlighter<Cell>> highlighter = new Ref<>(() -> new CellHighlighter<>(new Color(0.3f, 0.8f, 1f, 0.5f)));
  public final Ref<DobutsuBoardView> boardView = new Ref<>(() -> new DobutsuBoardView(registry, new Labels(new Labels.Fonts(skin.get().font)), pieceStyles, board.get()));
  public final Ref<BoardGroup<DobutsuPieceType, Cell, Dimension>> boardGroup = new Ref<>(this::makeBoardGroup);
  public final Ref<DobutsuBoardScreen> boardScreen = new Ref<>(this::makeBoardScreen);
  public final Ref<PlayerAvatarOptions> avatars = new Ref<>(() -> (PlayerAvatarOptions) new MultiProvider(() -> new PlayerAvatarOptionsFactory(
      registry.Registry::new, ResultFuture<GameMessage>::new, core.Skin::new, () -> events, store.Store::new, store.Catalog::new,
      () -> new AvatarSettings(new ArrayList<>(), new ArrayList<>(), "Computer", "Player 1", "Player 2")), 3).get());
  public final Ref<GameBoardPanel> panel = new Ref<>(() -> new GameBoardPanel(new EngineBuilderFactory(), new SideNames("Player 1", "Player 2"),
      assets.get(), skin.get(), new WidgetFactory(skin.get()), new Theme(new Theme.Palette(0xffffffff, 0xff4040ff, 0x00000080)),
      new SideSwap(), new GameState(1), new MoveTable(0xffffffff), task -> null, events, timers, avatars.get(), new StarRatings(1000, 100)));
  public final Ref<DobutsuGameScreen> gameScreen = new Ref<>(this::makeGameScreen);
  // The Android side: analytics, purchases, premium status, remote settings, ads, notifications.
  public android.app.Activity activity;
  public final com.rensalix.Analytics analytics = new com.rensalix.Analytics();
  public final billing.sdk.BillingClient billingClient = new billing.sdk.BillingClient();
  public final Ref<PurchaseRequests> purchaseRequestsProvider = new Ref<>(() -> new PurchaseRequests(billingClient));
  public final Ref<PremiumStatus> premiumStatusProvider = new Ref<>(() -> new PremiumStatus(purchaseRequestsProvider.get()));
  public final ConfigSource configSource = new ConfigSource();
  public final Ref<ConfigStore> inputMapperProvider = new Ref<>(() -> (ConfigStore) new app.runtime.ProviderFactory(() -> configSource, 1).get());
  public final Ref<AdConfig> achievementProvider = new Ref<>(() -> new AdConfig(true, null, Boolean.TRUE));
  public final me.Provider<Executor> executorProvider = () -> executor;
  public final Ref<PlatformSettings> appSettingsProvider = new Ref<>(PlatformSettings::new);
  public final Ref<DeviceInfo> deviceInfo = new Ref<>(() -> (DeviceInfo) new app.runtime.ProviderFactory(() -> this.activity, 3).get());
  public final Ref<AndroidNotifier> notifier = new Ref<>(() -> (AndroidNotifier) new app.runtime.ProviderFactory(() -> this.activity, 0).get());
  public final Ref<FullscreenAdManager> adManager = new Ref<>(() -> new FullscreenAdManager(this.activity,
      () -> premiumStatusProvider.get().isPremium(), () -> inputMapperProvider.get().getBoolean("block_fullscreen_ads", false),
      () -> inputMapperProvider.get().getBoolean("block_fullscreen_ads_for_new_users", false),
      () -> !premiumStatusProvider.get().isPremium() && inputMapperProvider.get().getBoolean("iap_prompt_enabled", true),
      50, () -> new PurchasePrompt(this.activity), PremiumStatus.PREMIUM_SKU, purchaseRequestsProvider.get()));

  public final GameRunner<?> runner = (GameRunner<?>) new SwitchProvider(() -> new GameComponents(gameScreen::get), () -> events,
      () -> new GameHooks(executor::shutdownNow), 1).get();

  public DobutsuComponent() {
    this(null);
  }

  /** The component of the app started in the activity; null on the desktop. */
  public DobutsuComponent(android.app.Activity activity) {
    this.activity = activity;
    match.difficulties.put(GameSide.SECOND, AIDifficulty.MEDIUM);
  }

  public AppVersion getAppVersion() {
    return AppVersion.FREE;
  }

  public ResultFuture<events.GameEvent> getBoardStateProvider() {
    return events;
  }

  public DeviceInfo getSoundController() {
    return deviceInfo.get();
  }

  /** The images of the game screen. */
  public List<String> textures() {
    List<String> textures = new ArrayList<>(List.of(((TextureAsset) new DobutsuSwitchingProvider(module, 0).get()).path, "timerIcon.png",
        "humanAvatar.png", "humanAvatar2.png"));
    for (DobutsuPieceType type : DobutsuPieceType.CACHED_VALUES) {
      textures.add(namer.get().imageName(type));
    }
    for (AIDifficulty level : AIDifficulty.values()) {
      textures.add("AIAvatar" + level.ordinal() + ".png");
    }
    return textures;
  }

  public DobutsuBoardScreen makeBoardScreen() {
    DobutsuBoardScreen screen = (DobutsuBoardScreen) new ModuleProvider(module,
        new ServiceFactory(() -> boardGroup, () -> registry, () -> events, highlighter::get, assets::get, 0), 0).get();
    screen.controller = new rb.BoardController(highlighter.get(), moveSource.get());
    screen.controller.cellListener = new TaggedCallback(screen, 0);
    return screen;
  }

  /** The board: its picture, the piece layer, the tap controller, the highlighter and the hand counts. */
  public GridBoardGroup<DobutsuPieceType, Cell, Dimension> makeBoardGroup() {
    CellMapper.Config config = (CellMapper.Config) new NonNullDelegateProvider(module, () -> new CellMapper.Config(6, 3)).get();
    String boardImage = ((TextureAsset) new DobutsuSwitchingProvider(module, 0).get()).path;
    GridBoardGroup<DobutsuPieceType, Cell, Dimension> grid = new GridBoardGroup<>(assets.get().get(boardImage, Texture.class),
        new PieceLayer.Context(assets.get(), new CellMapper(config)), DobutsuGameState.BOARD_DIMENSION, 1, new jb.BoardTheme(pieceStyles.first));
    grid.setSize(3 * PieceGameScreen.CELL, 6 * PieceGameScreen.CELL);
    new MultiCallback(boardScreen.get().controller, 9).accept(grid);
    new MultiCallback(highlighter.get(), 10).accept(grid);
    new MultiCallback(boardView.get(), 6).accept(grid);
    events.subscribe(new EventSubscription<>(event -> event.getType() == GameEventType.BOARD_CHANGED,
        () -> boardView.get().inventoryLabels.updateCounts()));
    return grid;
  }

  public DobutsuGameScreen makeGameScreen() {
    Ref<PieceRules<DobutsuPieceType, Cell, Dimension>> pieceRules = new Ref<>(() -> new PieceRules<>(game.get(), namer.get(), new MatchReporter(match), computers));
    Ref<Overlay> overlay = new Ref<>(panel::get);
    DobutsuGameScreen screen = (DobutsuGameScreen) new ProviderSwitch(module, new DobutsuScreenProvider(() -> registry, () -> pieceRules, () -> boardGroup,
        () -> events, assets::get, () -> new AssetPack(textures()), () -> new MoveAnimator<>(0.25f),
        () -> new MoveApplier<>(game.get()), () -> overlay, () -> pieceStyles, () -> new MoveRules<>(moveSource.get(), game.get()),
        () -> boardView.get().skin), 5).get();
    boardScreen.get().controller.mover = move -> screen.tryMove((DobutsuPieceMove) move);
    return screen;
  }
}
