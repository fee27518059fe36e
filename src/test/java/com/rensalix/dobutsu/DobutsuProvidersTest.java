/*
 * Checks the providers that build dobutsu objects out of other providers. Each test feeds plain
 * lambdas or constructor references in as the inputs, calls get() or create(), and asserts the
 * product's type, that each call builds a new product, and how a null or wrongly typed input
 * fails. fresh() and switching() wrap inputs so that each one records its name in the asked list
 * when it is read. The tests use that list to show the order in which inputs are asked and where
 * asking stops.
 */
package com.rensalix.dobutsu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import aa.BoardScreen;
import aa.PieceSet;
import app.board2.GameStorage;
import app.board2.InputController;
import app.board2.InputListener;
import bb.DataPublisher;
import bb.GameFeatures;
import bb.GameSession;
import bb.PieceLayout;
import bb.Renderer;
import board2.PlayerPanel;
import board2.PlayerPanelFactory;
import com.badlogic.gdx.assets.AssetManager;
import com.rensalix.serializable.dobutsu.DobutsuPieceType;
import events.EventBus;
import inject.Registry;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import javax.inject.Provider;
import org.junit.Test;
import panels.PanelSlot;
import rb.Publisher;
import refs.Ref;
import services.ActivityServices;
import services.GameServices;
import sides.SideInfo;
import text.TextRenderer;
import ui.HudFactory;
import ui.Theme;
import vb.BoardConfig;

/**
 * The dobutsu providers that build their products from other providers, and the one that hands
 * on the theme settings.
 */
public class DobutsuProvidersTest {
  /**
   * The full message expected when ServiceProvider's bound value is null. It is compared whole, so
   * any change in wording fails the test.
   */
  private static final String NULL_MESSAGE =
      "Cannot return null from a non-@Nullable @Provides method";

  /**
   * ServiceProvider still hands on its value when given a null module instead of this one, while
   * DobutsuScreenProvider2 fails only after it has read its inputs.
   */
  private final DobutsuModule module = new DobutsuModule();
  /**
   * JUnit makes a new test object for each test method, so this list starts empty in every test.
   */
  private final List<String> asked = new ArrayList<>();

  /** A provider that notes its name each time it is asked, and hands on what maker makes. */
  private Provider<Object> fresh(String name, Provider<?> maker) {
    // The name is added before maker.get() runs, so a maker that throws still leaves its name in
    // asked.
    return () -> {
      asked.add(name);
      return maker.get();
    };
  }

  /**
   * Names makers[0] to makers[6] as "1" to "7", matching their constructor positions. Fewer than
   * seven makers throws ArrayIndexOutOfBoundsException, and any makers beyond seven are ignored.
   * The raw Provider array lets the seven inputs have different types.
   */
  private SwitchingProvider switching(int id, Provider<?>... makers) {
    Provider[] p = new Provider[7];
    for (int i = 0; i < 7; i++) {
      p[i] = fresh(String.valueOf(i + 1), makers[i]);
    }
    // The last argument, id, picks which product get() builds from the seven inputs.
    return new SwitchingProvider(p[0], p[1], p[2], p[3], p[4], p[5], p[6], id);
  }

  @Test
  public void switchingProviderBuildsEachProductFromItsSevenProviders() {
    SwitchingProvider ai = switching(0, BoardConfig::new, ec.GameRecords::new, hc.UserAction::new,
        na.Movements::new, () -> new AssetManager(), EventBus::new, Publisher::new);
    Object player = ai.get();
    assertTrue(player instanceof DobutsuAiPlayer);
    // Only one get() has run at this point, so each input was asked exactly once, in constructor
    // order.
    assertEquals(List.of("1", "2", "3", "4", "5", "6", "7"), asked);
    // This second get() also appends seven more names to asked, which is why the list is checked
    // before it.
    assertNotSame(player, ai.get());

    assertTrue(switching(1, BoardConfig::new, xc.LayoutConfig::new, PieceLayout::new,
        DataPublisher::new, ec.GameRecords::new, Publisher::new, ec.RecordObserver::new).get()
        instanceof Renderer);

    assertTrue(switching(2, GameFeatures::new, ca.MoveCache::new, bc.MoveChecker::new,
        bc.MoveSorter::new, ec.GameRecords::new, eb.Payload::new, cb.Responder::new).get()
        instanceof GameSession);

    // A direct executor runs tasks on the calling thread, so building the trainer starts no
    // threads.
    Executor executor = Runnable::run;
    assertTrue(switching(3, BoardConfig::new, yb.AgentConfig::new,
        () -> new ads.PremiumStatus(null), () -> executor, EventBus::new, EventBus::new,
        GameStorage::new).get() instanceof yb.AgentTrainer);

    // Ids 4 and 9 both yield an InputController from the same seven inputs.
    for (int id : new int[] {4, 9}) {
      assertTrue(switching(id, Publisher::new, EventBus::new, ma.ActionHandler::new,
          EventBus::new, pf.KeyInput::new, pf.KeyBindings::new, InputListener::new).get()
          instanceof InputController);
    }

    // A provider of the wrong type fails the cast at get(), not when the provider is made.
    SwitchingProvider swapped = switching(1, BoardConfig::new, ec.GameRecords::new,
        hc.UserAction::new, na.Movements::new, AssetManager::new, EventBus::new, Publisher::new);
    assertThrows(ClassCastException.class, swapped::get);
  }

  @Test
  public void dobutsuFactoryBuildsEachKind() {
    EventBus bus = new EventBus();
    PieceImageNamer namer = new PieceImageNamer();
    BoardLoader loader = new BoardLoader();
    // Kind 0 combines the bus, the board dimension, the namer and the loader into a new
    // DobutsuGameLogic on every call.
    DobutsuFactory logicFactory = new DobutsuFactory(() -> bus,
        () -> DobutsuGameState.BOARD_DIMENSION, () -> namer, () -> loader, 0);
    Object logic = logicFactory.get();
    assertTrue(logic instanceof DobutsuGameLogic);
    assertNotSame(logic, logicFactory.get());

    Registry registry = new Registry();
    Ref<String> first = new Ref<>(() -> "first");
    Ref<String> second = new Ref<>(() -> "second");
    services.ServiceConfig config = new services.ServiceConfig();
    assertTrue(new DobutsuFactory(() -> registry, () -> first, () -> config, () -> second, 1)
        .get() instanceof GameServices);

    Executor executor = Runnable::run;
    platform.PlatformSettings settings = new platform.PlatformSettings();
    // For kind 2 the third input returns null and the build still succeeds.
    DobutsuFactory activityFactory = new DobutsuFactory(() -> executor, () -> registry,
        () -> null, () -> settings, 2);
    Object activityServices = activityFactory.get();
    assertTrue(activityServices instanceof ActivityServices);
    assertNotSame(activityServices, activityFactory.get());

    // Kind 3 and up hands on the providers themselves without asking them.
    Provider<Object> never = () -> {
      throw new AssertionError();
    };
    Provider<Object> other = () -> {
      throw new AssertionError();
    };
    // Every input throws when asked, so these checks fail if building a HudFactory for kind 3 or 6
    // reads any of them.
    for (int kind : new int[] {3, 6}) {
      assertTrue(new DobutsuFactory(never, other, never, other, kind).get() instanceof HudFactory);
    }
  }

  @Test
  public void sceneFactoryMakesAPlayerPanelPerCall() {
    ruleset.Rules rules = new ruleset.Rules();
    AssetManager assets = new AssetManager();
    TextRenderer text = new TextRenderer();
    platform.Dialogs dialogs = new platform.Dialogs();
    List<String> sides = List.of("Sente", "Gote");
    SceneFactory factory = new SceneFactory(new PlayerPanelFactory(() -> rules, () -> assets,
        () -> text, () -> dialogs, () -> Locale.JAPAN), sides);
    PanelSlot slot = new PanelSlot();
    SideInfo side = new SideInfo();
    // Each create() call returns a fresh PlayerPanel for the same slot and side.
    Object panel = factory.create(slot, side);
    assertTrue(panel instanceof PlayerPanel);
    assertNotSame(panel, factory.create(slot, side));

    NullPointerException noLocale = assertThrows(NullPointerException.class,
        () -> new SceneFactory(new PlayerPanelFactory(() -> rules, () -> assets, () -> text,
            () -> dialogs, () -> null), sides).create(slot, side));
    // The argument index counts from 1, so index 5 is the fifth provider, the locale.
    assertTrue(noLocale.getMessage().endsWith("Argument index: 5"));
    List<String> askedAfterRules = new ArrayList<>();
    NullPointerException noRules = assertThrows(NullPointerException.class,
        () -> new SceneFactory(new PlayerPanelFactory(() -> null, () -> {
          askedAfterRules.add("assets");
          return assets;
        }, () -> text, () -> dialogs, () -> Locale.JAPAN), sides).create(slot, side));
    // The rules provider is index 1. The assets provider never records itself, so the inputs are
    // checked one by one and the first null stops the build.
    assertTrue(noRules.getMessage().endsWith("Argument index: 1"));
    assertTrue(askedAfterRules.isEmpty());
    // A null factory is accepted by the SceneFactory constructor and only fails when create()
    // runs.
    assertThrows(NullPointerException.class,
        () -> new SceneFactory(null, sides).create(slot, side));
  }

  @Test
  public void screenProviderMakesAStandardBoardScreenPerCall() {
    AssetManager assets = new AssetManager();
    BoardConfig config = new BoardConfig();
    PieceSet<DobutsuPieceType> pieces = new PieceSet<>();
    PieceImageNamer namer = new PieceImageNamer();
    DobutsuScreenProvider2 provider = new DobutsuScreenProvider2(module, () -> assets,
        () -> config, () -> pieces, () -> namer);
    Object screen = provider.get();
    assertTrue(screen instanceof BoardScreen.Standard);
    assertNotSame(screen, provider.get());

    // Only the config provider records itself when asked.
    assertThrows(NullPointerException.class, () -> new DobutsuScreenProvider2(null,
        () -> assets, () -> {
          asked.add("config");
          return config;
        }, () -> pieces, () -> namer).get());
    // The config input was read before the null module caused the failure.
    assertEquals(List.of("config"), asked);
  }

  @Test
  public void serviceProviderHandsOnTheThemeSettings() {
    Theme.Settings settings = new Theme.Settings();
    // The exact settings instance comes back, not an equal copy.
    assertSame(settings, new ServiceProvider(module, () -> settings).get());
    assertSame(settings, new ServiceProvider(null, () -> settings).get());
    // A null bound value is refused instead of being handed on.
    NullPointerException refused = assertThrows(NullPointerException.class,
        () -> new ServiceProvider(module, () -> null).get());
    assertEquals(NULL_MESSAGE, refused.getMessage());
  }
}
