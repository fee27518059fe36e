/*
 * Builds the Dobutsu game's object graph by hand. Most parts sit in Ref holders whose factory
 * lambdas call other holders' get, so the graph takes shape in the order things are first asked
 * for. For example, startScreen pulls in boardFactory, themeChooser and the demo game; gameScreen
 * pulls in pieceRules, boardGroup and boardView. Shared state runs through the one EventBus,
 * AssetManager and PieceImageNamer, plus the replaceable match field. Android parts read the
 * activity field only when built, so on the desktop they get null.
 */
package app.dobutsu.di;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.rensalix.dobutsu.AIDifficultyValues;
import com.rensalix.dobutsu.AutoFactoryArgs;
import com.rensalix.dobutsu.BoardLoaderProvider;
import com.rensalix.dobutsu.BoardSessionFactory;
import com.rensalix.dobutsu.DemoPlayer;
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
import com.rensalix.dobutsu.GameNameProvider;
import com.rensalix.dobutsu.ModuleProvider;
import com.rensalix.dobutsu.MultiProvider;
import com.rensalix.dobutsu.NonNullDelegateProvider;
import com.rensalix.dobutsu.PieceImageNamer;
import com.rensalix.dobutsu.PieceImageNamerProvider;
import com.rensalix.dobutsu.ProviderFactory;
import com.rensalix.dobutsu.ProviderSwitch;
import com.rensalix.dobutsu.ServiceFactory;
import com.rensalix.dobutsu.SwitchProvider;
import com.rensalix.modules.GameModeModule;
import com.rensalix.modules.GameModeProvider;
import com.rensalix.serializable.dobutsu.DobutsuPieceMove;
import com.rensalix.serializable.dobutsu.DobutsuPieceType;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.inject.Provider;

import ads.AdConfig;
import ads.FullscreenAdManager;
import ads.PremiumStatus;
import ai.EngineAiPlayer;
import animation.MoveAnimator;
import app.board.GameBoardPanel;
import app.board.GameState;
import app.board.MoveTable;
import app.board.PieceLayer;
import app.board2.AttackTables;
import app.board2.AvatarSettings;
import app.board2.BoardFactory;
import app.board2.BoardFactoryProvider;
import app.board2.PlayerAvatarOption;
import app.board2.PlayerAvatarOptions;
import app.board2.PlayerAvatarOptionsFactory;
import app.board2.ScreenHost;
import app.board2.Sound;
import app.board2.ThemeChooserFactory;
import app.board2.ThemeChooserFactoryProvider;
import app.board2.ThemeEntries;
import app.board2.ThemeManager;
import app.board2.ThemePanel;
import app.board2.ThemeRows;
import app.board2.ThemeSelector;
import app.board2.ThemeSelectorProvider;
import app.board2.ThemeSummary;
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
import demo.DemoBoardController;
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
import meta.GameInfo;
import moves.MoveApplier;
import moves.MoveRules;
import outcome.TaskResult;
import overlays.Overlay;
import piece.PieceSideResolver;
import platform.PlatformSettings;
import pieceart.PieceStyles;
import play.GameComponents;
import play.GameHooks;
import play.GameRunner;
import players.PlayerType;
import purchases.Product;
import purchases.PurchaseRequests;
import rating.StarRatings;
import refs.Ref;
import rules.PieceRules;
import runtime.GameMode;
import screen.CellHighlighter;
import screen.PieceGameScreen;
import screens.StartScreen;
import settings.Settings;
import sides.SideNames;
import skin.SkinConfig;
import style.PieceStyle;
import theme.Theme;
import widgets.Labels;
import widgets.WidgetFactory;

/**
 * The app's object graph, written out by hand: it makes the providers and hands them to each
 * other. Everything is made when it is first asked for, once; what needs the GL context is asked
 * for only once the window runs.
 */
public class DobutsuComponent {
  /**
   * Every ModuleProvider, ProviderSwitch and switching provider below is given this one module.
   */
  public final DobutsuModule module = new DobutsuModule();
  /**
   * The single event bus. ThemeManager, purchase requests and the game runner get it,
   * makeBoardGroup subscribes to it, and getBoardStateProvider hands it out.
   */
  public final EventBus events = new EventBus();
  /**
   * One daemon thread named computer-player runs the tasks handed to the computer players one at a
   * time. As a daemon it does not keep the JVM alive, and the runner's GameHooks get its
   * shutdownNow.
   */
  public final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
    Thread thread = new Thread(runnable, "computer-player");
    thread.setDaemon(true);
    return thread;
  });
  /**
   * The one registry shared by the board view, the board screen and the game screen.
   */
  public final Registry registry = new Registry();
  /**
   * Every screen loads and reads its textures through this one AssetManager.
   */
  public final Ref<AssetManager> assets = new Ref<>(AssetManager::new);
  /**
   * Maps each piece type to its image name. textures() reads it and ThemeManager.bind changes its
   * variant, so both must use this same instance.
   */
  public final Ref<PieceImageNamer> namer = new Ref<>(() -> (PieceImageNamer) new ModuleProvider(module, PieceImageNamerProvider.PieceImageNamerHolder.INSTANCE::get, 2).get());
  /**
   * The played game's board; demoGame repeats this provider chain instead of calling board::get.
   */
  public final Ref<DobutsuBoard> board = new Ref<>(() -> (DobutsuBoard) new ProviderSwitch(module,
      new SwitchProvider(BoardLoaderProvider.InstanceHolder.INSTANCE, PieceSideResolver<DobutsuPieceType>::new, EngineBuilderFactory::new, 0), 2).get());
  public final Ref<ruleset.Rules> rules = new Ref<>(() -> (ruleset.Rules) new ProviderFactory(data.DataStore::new, di.GameScope::new, 1).get());
  /**
   * The played game's state, made from rules and board; pieceRules, MoveApplier and MoveRules all
   * read it.
   */
  public final Ref<DobutsuGameState2> game = new Ref<>(() -> (DobutsuGameState2) new ModuleProvider(module,
      () -> new ProviderFactory(rules::get, board::get, 0).get(), 3).get());
  /**
   * Move source for the board screen's tap controller and for MoveRules.
   */
  public final Ref<DobutsuMoveSource> moveSource = new Ref<>(() -> (DobutsuMoveSource) new ProviderSwitch(module, new MultiProvider(board::get, 0), 3).get());
  /**
   * Computer players get the board, the rules, difficulty values from the module, the search of
   * the board's engine context, and the computer-player executor.
   */
  public final BoardSessionFactory computers = new BoardSessionFactory(new EngineAiPlayer.Dependencies(board::get, rules::get,
      () -> new AIDifficultyValues(module), () -> ((DobutsuGameState) board.get()).engineContext.search, () -> executor));
  /** Who plays the next game: by default the human plays FIRST and the computer SECOND. */
  public MatchSettings match = new MatchSettings("You", "Computer");
  public final TimerService timers = new TimerService(300);
  /**
   * Getting the skin generates a 15-pixel font, which needs the GL context, so it must wait until
   * the window runs.
   */
  public final Ref<SkinConfig> skin = new Ref<>(() -> new SkinConfig(font(15)));
  /**
   * Two piece styles, the first dark and the second white, both given 0.85; makeDemoGrid themes
   * its board with the first.
   */
  public final PieceStyles<DobutsuPieceType> pieceStyles = new PieceStyles<>(new PieceSideResolver<DobutsuPieceType>(),
      new PieceStyle(0x1a1a1aff, 0.85f), new PieceStyle(0xffffffff, 0.85f));
  /**
   * Cells are marked in light blue at half alpha; the board screen's controller and the grid share
   * this one highlighter.
   */
  public final Ref<CellHighlighter<Cell>> highlighter = new Ref<>(() -> new CellHighlighter<>(new Color(0.3f, 0.8f, 1f, 0.5f)));
  public final Ref<DobutsuBoardView> boardView = new Ref<>(() -> new DobutsuBoardView(registry, new Labels(new Labels.Fonts(skin.get().font)), pieceStyles, board.get()));
  public final Ref<BoardGroup<DobutsuPieceType, Cell, Dimension>> boardGroup = new Ref<>(this::makeBoardGroup);
  /**
   * makeBoardScreen passes the boardGroup holder rather than its value, while makeBoardGroup calls
   * boardScreen.get(). That is what lets the two refer to each other without a building loop.
   */
  public final Ref<DobutsuBoardScreen> boardScreen = new Ref<>(this::makeBoardScreen);
  /**
   * Avatar options are built with the two human avatars from playerAvatars() and the names
   * Computer, Player 1 and Player 2; runTask reads them for each PlayerType.
   */
  public final Ref<PlayerAvatarOptions> avatars = new Ref<>(() -> (PlayerAvatarOptions) new MultiProvider(() -> new PlayerAvatarOptionsFactory(
      registry.Registry::new, ResultFuture<GameMessage>::new, core.Skin::new, () -> events, store.Store::new, store.Catalog::new,
      () -> new AvatarSettings(new ArrayList<>(), playerAvatars(), "Computer", "Player 1", "Player 2")), 3).get());
  /**
   * The overlay panel of the game screen. Its task callback is runTask, and building it pulls in
   * the assets, the skin and the avatars.
   */
  public final Ref<GameBoardPanel> panel = new Ref<>(() -> new GameBoardPanel(new EngineBuilderFactory(), new SideNames("Player 1", "Player 2"),
      assets.get(), skin.get(), new WidgetFactory(skin.get()), new Theme(new Theme.Palette(0xffffffff, 0xff4040ff, 0x00000080)),
      new SideSwap(), new GameState(1), new MoveTable(0xffffffff), this::runTask, events, timers, avatars.get(), new StarRatings(1000, 100)));
  public final Ref<DobutsuGameScreen> gameScreen = new Ref<>(this::makeGameScreen);
  // The Android side: analytics, purchases, premium status, remote settings, ads, notifications.
  public android.app.Activity activity;
  public final com.rensalix.Analytics analytics = new com.rensalix.Analytics();
  public final billing.sdk.BillingClient billingClient = new billing.sdk.BillingClient();
  /**
   * Purchase requests report on the shared bus; premium status, the ad manager and the
   * start-screen owners all use this one.
   */
  public final Ref<PurchaseRequests> purchaseRequestsProvider = new Ref<>(() -> new PurchaseRequests(billingClient, events));
  public final Ref<PremiumStatus> premiumStatusProvider = new Ref<>(() -> new PremiumStatus(purchaseRequestsProvider.get()));
  public final ConfigSource configSource = new ConfigSource();
  /**
   * Remote settings from configSource; the ad manager reads its block and prompt flags.
   */
  public final Ref<ConfigStore> configStore = new Ref<>(() -> (ConfigStore) new app.runtime.ProviderFactory(() -> configSource, 1).get());
  public final Ref<AdConfig> achievementProvider = new Ref<>(() -> new AdConfig(true, null, Boolean.TRUE));
  public final Provider<Executor> executorProvider = () -> executor;
  public final Ref<PlatformSettings> platformSettings = new Ref<>(PlatformSettings::new);
  /**
   * Both get a supplier of the activity field, which is read only when the provider calls it.
   */
  public final Ref<DeviceInfo> deviceInfo = new Ref<>(() -> (DeviceInfo) new app.runtime.ProviderFactory(() -> this.activity, 3).get());
  public final Ref<AndroidNotifier> notifier = new Ref<>(() -> (AndroidNotifier) new app.runtime.ProviderFactory(() -> this.activity, 0).get());
  /**
   * Each condition is a supplier, so premium status and remote flags are checked when used, not at
   * build time. The block flags default to false. The purchase prompt needs both a non-premium
   * user and iap_prompt_enabled, which defaults to true.
   */
  public final Ref<FullscreenAdManager> adManager = new Ref<>(() -> new FullscreenAdManager(this.activity,
      () -> premiumStatusProvider.get().isPremium(), () -> configStore.get().getBoolean("block_fullscreen_ads", false),
      () -> configStore.get().getBoolean("block_fullscreen_ads_for_new_users", false),
      () -> !premiumStatusProvider.get().isPremium() && configStore.get().getBoolean("iap_prompt_enabled", true),
      50, () -> new PurchasePrompt(this.activity), PremiumStatus.PREMIUM_SKU, purchaseRequestsProvider.get()));

  /**
   * Built eagerly during field initialization, unlike the Refs. Its lambda reads this.startScreen
   * only when called; that field is declared further down and is still null at this point, so
   * calling it during construction would throw.
   */
  public final GameRunner<?> runner = (GameRunner<?>) new SwitchProvider(() -> new GameComponents(() -> this.startScreen.get()), () -> events,
      () -> new GameHooks(executor::shutdownNow), 1).get();

  // The start screen and its menus: the owners of their handlers, the piece sets, the purchases
  // and the demo.
  /** The language of the start screen's questions. */
  public Locale locale = Locale.getDefault();
  /** The font file of the texts: NanumGothic for Korean, else DejaVu Sans; both have the stars. */
  public final Ref<FreeTypeFontGenerator> fontFile = new Ref<>(() -> new FreeTypeFontGenerator(
      Gdx.files.internal(locale.getLanguage().equals("ko") ? "NanumGothic.ttf" : "DejaVuSans.ttf")));
  /** Off, a game opens with a fade; on, it starts at once. Only a test turns it on. */
  public AttackTables.Flags gate = new AttackTables.Flags(false);
  /** Off, restore-then-buy may ask, and the theme chooser has no flags button. Only a test turns it on. */
  public AttackTables.Flags flags = new AttackTables.Flags(false);
  /**
   * Settings get a 30-pixel font and the shared assets; runTask builds its avatar page from them.
   */
  public final Ref<Settings> settings = new Ref<>(this::makeSettings);
  /**
   * Locale, avatars and the panel's theme are read through suppliers when the factory needs them;
   * owner() later reads the locale through this factory.
   */
  public final Ref<BoardFactory> boardFactory = new Ref<>(() -> (BoardFactory) new BoardFactoryProvider(view.BoardScreen::new, settings::get,
      assets.Assets::new, store.Store::new, () -> events, input.Input::new, Sound::new, ads.Banner::new,
      () -> (GameMode) new GameModeProvider(new GameModeModule(), 0).get(), avatars::get, AttackTables.Board::new, assets::get, () -> locale,
      () -> panel.get().theme, themes.Avatar::new).get());
  /**
   * Two piece sets, Standard and Dark. The image provider builds a new AssetPack from textures()
   * each time, so it lists the namer's current variant.
   */
  public final Ref<ThemeManager> pieceSets = new Ref<>(() -> new ThemeManager(List.of(
      new ThemeEntries.Entry("Standard", DobutsuModule.createPieceImage("", 0)), new ThemeEntries.Entry("Dark", DobutsuModule.createPieceImage("Dark", 1))),
      namer.get(), () -> new AssetPack(textures()), assets.get(), events));
  /**
   * flags is read through a supplier, so the chooser gets whatever Flags object the field holds
   * when it asks.
   */
  public final Ref<ThemeChooserFactory> themeChooser = new Ref<>(() -> (ThemeChooserFactory) new ThemeChooserFactoryProvider(core.UserTier::new,
      settings::get, () -> events, pieceSets::get, Sound::new, store.Store::new, store.Catalog::new, () -> new ThemeRows(new registry.Registry<>()),
      () -> (ThemeSelector) new ThemeSelectorProvider(registry.Registry::new, ResultFuture<GameMessage>::new, core.Skin::new, () -> events,
          store.Store::new, store.Catalog::new, ScreenHost::new, colors.Colors::new).get(),
      () -> new ThemePanel(new registry.Registry<>()), ThemeSummary::new, () -> flags).get());
  /** The demo's own game, apart from the one the game screen plays. */
  public final Ref<DobutsuGameState2> demoGame = new Ref<>(() -> (DobutsuGameState2) new ModuleProvider(module, () -> new ProviderFactory(rules::get,
      () -> new ProviderSwitch(module, new SwitchProvider(BoardLoaderProvider.InstanceHolder.INSTANCE, PieceSideResolver<DobutsuPieceType>::new,
          EngineBuilderFactory::new, 0), 2).get(), 0).get(), 3).get());
  public final Ref<StartScreen> startScreen = new Ref<>(this::makeStartScreen);

  public DobutsuComponent() {
    // Delegates with a null activity, as on the desktop.
    this(null);
  }

  /** The component of the app started in the activity; null on the desktop. */
  public DobutsuComponent(android.app.Activity activity) {
    this.activity = activity;
    // The field initializer leaves difficulties empty, so without this line the SECOND side would
    // have no computer level.
    match.difficulties.put(GameSide.SECOND, AIDifficulty.MEDIUM);
  }

  public AppVersion getAppVersion() {
    return AppVersion.FREE;
  }

  /**
   * Hands out the shared event bus itself.
   */
  public ResultFuture<events.GameEvent> getBoardStateProvider() {
    return events;
  }

  public DeviceInfo getDeviceInfo() {
    return deviceInfo.get();
  }

  /** The images of the game screen. */
  public List<String> textures() {
    // Builds the list in this order: the board image path, the timer and human avatar images, each
    // piece type's image, then one computer avatar per difficulty.
    List<String> textures = new ArrayList<>(List.of(((TextureAsset) new DobutsuSwitchingProvider(module, 0).get()).path, "timerIcon.png",
        "humanAvatar.png", "humanAvatar2.png"));
    // Uses the namer's variant as it is now, so a call after ThemeManager.bind lists the new set's
    // piece images.
    for (DobutsuPieceType type : DobutsuPieceType.CACHED_VALUES) {
      textures.add(namer.get().imageName(type));
    }
    for (AIDifficulty level : AIDifficulty.values()) {
      // Named by ordinal; e.g. the level with ordinal 1 gives AIAvatar1.png.
      textures.add("AIAvatar" + level.ordinal() + ".png");
    }
    return textures;
  }

  public DobutsuBoardScreen makeBoardScreen() {
    // Only the boardGroup holder is passed here, so the grid can be built later and use this
    // screen's controller.
    DobutsuBoardScreen screen = (DobutsuBoardScreen) new ModuleProvider(module,
        new ServiceFactory(() -> boardGroup, () -> registry, () -> events, highlighter::get, assets::get, 0), 0).get();
    screen.controller = new rb.BoardController(highlighter.get(), moveSource.get());
    screen.controller.cellListener = new TaggedCallback(screen, 0);
    // Read on each call, so the controller sees the board's current side to move.
    screen.controller.sideToMove = () -> board.get().getSideToMove();
    return screen;
  }

  /** The board: its picture, the piece layer, the tap controller, the highlighter and the hand counts. */
  public GridBoardGroup<DobutsuPieceType, Cell, Dimension> makeBoardGroup() {
    // Starts from the same kind of grid the demo uses, then sizes it 3 cells wide and 6 tall; e.g.
    // with a 100-pixel cell that gives 300 by 600.
    GridBoardGroup<DobutsuPieceType, Cell, Dimension> grid = makeDemoGrid();
    grid.setSize(3 * PieceGameScreen.CELL, 6 * PieceGameScreen.CELL);
    // boardScreen.get() builds the board screen if needed, so its controller exists before it is
    // attached to the grid.
    new MultiCallback(boardScreen.get().controller, 9).accept(grid);
    new MultiCallback(highlighter.get(), 10).accept(grid);
    new MultiCallback(boardView.get(), 6).accept(grid);
    // Hand-count labels refresh on every BOARD_CHANGED event; each grid made here adds one more
    // subscription.
    events.subscribe(new EventSubscription<>(event -> event.getType() == GameEventType.BOARD_CHANGED,
        () -> boardView.get().inventoryLabels.updateCounts()));
    return grid;
  }

  public DobutsuGameScreen makeGameScreen() {
    // A local holder, so the rules are built only if the screen provider asks. MatchReporter keeps
    // the match object current at that moment; setMatch later replaces the field, not that object.
    Ref<PieceRules<DobutsuPieceType, Cell, Dimension>> pieceRules = new Ref<>(() -> new PieceRules<>(game.get(), namer.get(), new MatchReporter(match), computers));
    Ref<Overlay> overlay = new Ref<>(panel::get);
    DobutsuGameScreen screen = (DobutsuGameScreen) new ProviderSwitch(module, new DobutsuScreenProvider(() -> registry, () -> pieceRules, () -> boardGroup,
        () -> events, assets::get, () -> new AssetPack(textures()), () -> new MoveAnimator<>(0.25f),
        () -> new MoveApplier<>(game.get()), () -> overlay, () -> pieceStyles, () -> new MoveRules<>(moveSource.get(), game.get()),
        () -> boardView.get().labels), 5).get();
    // Taps reach tryMove only from here on, so board moves work only once the game screen has been
    // built; each move is cast to DobutsuPieceMove.
    boardScreen.get().controller.mover = move -> screen.tryMove((DobutsuPieceMove) move);
    return screen;
  }

  // The start screen and its menus.
  public Settings makeSettings() {
    return new Settings(font(30), assets.get());
  }

  /** The texts' font at the pixel size; each letter is made when a text first shows it. */
  public BitmapFont font(int size) {
    FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
    parameter.size = size;
    parameter.incremental = true;
    // Each call makes a new BitmapFont from the shared generator, so the skin and the settings
    // each hold their own font.
    return fontFile.get().generateFont(parameter);
  }

  public StartScreen makeStartScreen() {
    // The demo plays on demoGame, apart from the played game.
    DemoPlayer demo = ((AutoFactoryArgs) new MultiProvider(demoGame::get, 2).get()).create(true);
    // gameScreen is passed as a supplier and is not built here. Each call of the demo board
    // supplier makes a new controller on a fresh grid.
    StartScreen screen = new StartScreen(boardFactory.get(), runner, gameScreen::get, this::setMatch, themeChooser.get(), demo,
        () -> new DemoBoardController(demoGame.get(), makeDemoGrid(), namer.get()), new AssetPack(textures()),
        ((GameInfo.Title) new GameNameProvider(module).get()).name);
    // Each mode gets its own owner, but both share the same gate and flags objects.
    screen.onePlayer = owner(screen, GameMode.ONE_PLAYER);
    screen.twoPlayers = owner(screen, GameMode.TWO_PLAYER);
    return screen;
  }

  /** What the start screen's handlers act on, for a game of the mode. */
  public AttackTables owner(StartScreen screen, GameMode mode) {
    // Reads the locale through the board factory, building the factory if needed.
    return new AttackTables(screen, gate, mode, flags, boardFactory.get().localeProvider.get(), skin.get(), purchaseRequestsProvider.get(),
        new Product(PremiumStatus.PREMIUM_SKU), new EngineBuilderFactory().create(AttackTables.class));
  }

  /** One player plays FIRST against the computer, or two players share the device. */
  public void setMatch(GameMode mode) {
    // One player: the names are You and Computer, and the computer plays SECOND at MEDIUM, as in
    // the constructor.
    if (mode == GameMode.ONE_PLAYER) {
      match = new MatchSettings("You", "Computer");
      match.difficulties.put(GameSide.SECOND, AIDifficulty.MEDIUM);
    } else {
      // No names and no levels, so both sides are human.
      match = new MatchSettings(null, null);
    }
  }

  /** A board of the game's picture with cells of its own: the game's, or the one the demo plays on. */
  public GridBoardGroup<DobutsuPieceType, Cell, Dimension> makeDemoGrid() {
    CellMapper.Config config = (CellMapper.Config) new NonNullDelegateProvider(module, () -> new CellMapper.Config(6, 3)).get();
    String boardImage = ((TextureAsset) new DobutsuSwitchingProvider(module, 0).get()).path;
    // AssetManager.get throws for an asset that is not loaded, so the board texture must already
    // be loaded, as AssetPack(textures()) does.
    return new GridBoardGroup<>(assets.get().get(boardImage, Texture.class), new PieceLayer.Context(assets.get(), new CellMapper(config)),
        DobutsuGameState.BOARD_DIMENSION, 1, new jb.BoardTheme(pieceStyles.first));
  }

  /** The avatars that the human players can choose from. */
  public List<AvatarSettings.Item> playerAvatars() {
    // The same base names as the human avatar files that textures() loads.
    return List.of(new AvatarSettings.Item("humanAvatar"), new AvatarSettings.Item("humanAvatar2"));
  }

  /** Task 4, a click on a player's name or avatar: the avatar choices open over the game. */
  public TaskResult runTask(int task) {
    Settings look = settings.get();
    Table page = look.panel();
    for (PlayerType player : PlayerType.values()) {
      PlayerAvatarOption option = avatars.get().getAvatar(player);
      // Players with no avatar items get no row.
      if (!option.getItems().isEmpty()) {
        page.add(option.view(look)).pad(10).row();
      }
    }
    // Back removes the page from its stage.
    page.add(look.button("Back", page::remove)).padTop(20);
    page.pack();
    // Centres the page; e.g. a 400-wide page on a 1000-wide screen goes to x = 300.
    page.setPosition((PieceGameScreen.WIDTH - page.getWidth()) / 2, (PieceGameScreen.HEIGHT - page.getHeight()) / 2);
    // gameScreen.get() builds the game screen if it does not exist yet.
    gameScreen.get().stage.addActor(page);
    return null;
  }
}
