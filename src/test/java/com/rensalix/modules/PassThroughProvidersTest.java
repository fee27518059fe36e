/*
 * Checks the providers that hand on a bound value for a given id. Maker lets one set of helpers
 * build any of these provider classes from a bound provider and an id. handsOn then runs the three
 * checks for that id, and needsModule checks what happens with a null module. The helpers and
 * NULL_MESSAGE are package-visible statics, which BuildingProvidersTest imports.
 */
package com.rensalix.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import aa.Promotions;
import ab.AudioService;
import app.board.BoardService;
import bb.DataPublisher;
import bb.GameFeatures;
import bb.GameState;
import bb.InputMover;
import bb.PayloadResolver;
import bb.Renderer;
import bb.UciNotation;
import com.rensalix.dobutsu.DobutsuModule;
import eb.PayloadGenerator;
import fa.MoveFormatter;
import hc.UserEvents;
import javax.inject.Provider;
import na.Movements;
import nb.FeatureOptions;
import org.junit.Test;
import qc.AgentSettings;
import xb.BoardEffects;
import xb.InnerBoard;
import yb.AgentTrainer;

/**
 * The providers that hand on their bound value: the value of each id's type comes back as it is,
 * a value of another type fails the id's cast, and null is refused with Dagger's message.
 */
public class PassThroughProvidersTest {
  /**
   * Shared with BuildingProvidersTest through a static import, so both classes expect the same
   * wording.
   */
  static final String NULL_MESSAGE = "Cannot return null from a non-@Nullable @Provides method";

  private final DobutsuModule module = new DobutsuModule();
  private final AppModule appModule = new AppModule();

  /**
   * The provider classes differ only in their module type. This interface hides the module, so
   * handsOn can build each class the same way.
   */
  interface Maker {
    Provider make(Provider bound, int id);
  }

  /**
   * The given value must be of the id's type. A bare Object must fail the cast for every id
   * tested.
   */
  static void handsOn(Maker maker, int id, Object value) {
    assertSame(value, maker.make(() -> value, id).get());
    assertThrows(ClassCastException.class, () -> maker.make(() -> new Object(), id).get());
    NullPointerException refused =
        assertThrows(NullPointerException.class, () -> maker.make(() -> null, id).get());
    assertEquals(NULL_MESSAGE, refused.getMessage());
  }

  /**
   * A null module gives an exception with no message, which tells it apart from a null bound
   * value, whose exception carries NULL_MESSAGE.
   */
  static void needsModule(Provider provider) {
    NullPointerException e = assertThrows(NullPointerException.class, provider::get);
    assertNull(e.getMessage());
  }

  @Test
  public void componentProvider() {
    Maker maker = (bound, id) -> new ComponentProvider(module, bound, id);
    handsOn(maker, 0, new InnerBoard());
    // A Renderer built from nulls is enough here, because the provider only hands the value on.
    handsOn(maker, 1, new Renderer<>(null, null, null, null, null, null, null));
    handsOn(maker, 2, new InputMover());
    needsModule(new ComponentProvider(null, InnerBoard::new, 0));
  }

  @Test
  public void eventSourceProviderOutsideKindTwo() {
    // Ids 0, 1 and 3 hand on their value. Id 2 builds a new publisher instead and is tested in
    // BuildingProvidersTest.
    Maker maker = (bound, id) -> new EventSourceProvider(module, bound, id);
    handsOn(maker, 0, new UserEvents());
    handsOn(maker, 1, new DataPublisher());
    handsOn(maker, 3, new AgentTrainer(null, null, null, null, null, null, null));
    needsModule(new EventSourceProvider(null, UserEvents::new, 0));
  }

  @Test
  public void factoryProviderKindZero() {
    // Kind 0 of FactoryProvider hands on its value. Kind 1 asks a factory on every call.
    handsOn((bound, id) -> new FactoryProvider(appModule, bound, id), 0, new MoveFormatter());
    needsModule(new FactoryProvider(null, MoveFormatter::new, 0));
  }

  @Test
  public void pairServiceProvider() {
    Maker maker = (bound, id) -> new PairServiceProvider(module, bound, id);
    handsOn(maker, 0, new PayloadGenerator());
    handsOn(maker, 1, new PayloadResolver());
    needsModule(new PairServiceProvider(null, PayloadGenerator::new, 0));
  }

  @Test
  public void rendererProvider() {
    Maker maker = (bound, id) -> new RendererProvider(module, bound, id);
    handsOn(maker, 0, new Promotions());
    handsOn(maker, 1, new GameState());
    handsOn(maker, 2, new UciNotation());
    handsOn(maker, 3, new BoardEffects());
    needsModule(new RendererProvider(null, Promotions::new, 0));
  }

  @Test
  public void serviceProvider() {
    Maker maker = (bound, id) -> new ServiceProvider(module, bound, id);
    handsOn(maker, 0, new AudioService());
    handsOn(maker, 1, new Movements());
    handsOn(maker, 2, new GameFeatures());
    handsOn(maker, 3, new GameState());
    needsModule(new ServiceProvider(null, AudioService::new, 0));
  }

  @Test
  public void settingsProvider() {
    Maker maker = (bound, id) -> new SettingsProvider(appModule, bound, id);
    handsOn(maker, 0, new FeatureOptions());
    handsOn(maker, 1, new AgentSettings());
    needsModule(new SettingsProvider(null, FeatureOptions::new, 0));
  }

  @Test
  public void typedServiceProvider() {
    BoardService.Factory<com.rensalix.serializable.dobutsu.DobutsuPieceType> factory =
        new BoardService.Factory<>();
    // This provider takes no id, so only its null refusal and its null module are checked, not a
    // wrong-type cast.
    assertSame(factory, new TypedServiceProvider<>(module, () -> factory).get());
    NullPointerException refused = assertThrows(NullPointerException.class,
        () -> new TypedServiceProvider<>(module, () -> null).get());
    assertEquals(NULL_MESSAGE, refused.getMessage());
    needsModule(new TypedServiceProvider<>(null, () -> factory));
  }
}
