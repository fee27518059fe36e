/*
 * Checks the providers that build a new object on every call instead of handing on a bound one. It
 * reuses NULL_MESSAGE and needsModule from PassThroughProvidersTest, so a null module is expected
 * to fail the same way here. Kind 2 of EventSourceProvider, kind 1 of FactoryProvider, and both
 * kinds of GameModeProvider are tested here; their other kinds hand on a bound value.
 */
package com.rensalix.modules;

import static com.rensalix.modules.PassThroughProvidersTest.NULL_MESSAGE;
import static com.rensalix.modules.PassThroughProvidersTest.needsModule;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.rensalix.dobutsu.DobutsuModule;
import javax.inject.Provider;
import n2.Counter;
import org.junit.Test;
import rb.Publisher;
import runtime.GameMode;
import tb.AiMover;
import tb.AiMoverFactory;

/**
 * The providers that build a new object on each call.
 */
public class BuildingProvidersTest {
  private final DobutsuModule module = new DobutsuModule();

  /**
   * Takes a raw Provider so both collection provider classes can share the check. Two calls must
   * give distinct publishers, and the first must have no listeners.
   */
  private static void buildsNewPublishers(Provider provider) {
    Publisher<?> first = (Publisher<?>) provider.get();
    Publisher<?> second = (Publisher<?>) provider.get();
    assertNotSame(first, second);
    assertTrue(first.listeners.isEmpty());
  }

  @Test
  public void collectionProvidersBuildAnEmptyPublisherEachCall() {
    // Ids 0 and 1 both build an empty publisher, for both classes.
    for (int id = 0; id < 2; id++) {
      buildsNewPublishers(new DefaultCollectionProvider(module, id));
      buildsNewPublishers(new EmptyCollectionProvider(module, id));
      needsModule(new DefaultCollectionProvider(null, id));
      needsModule(new EmptyCollectionProvider(null, id));
    }
  }

  @Test
  public void eventSourceKindTwoWiresANewPublisherToItsSource() {
    Publisher<String> source = new Publisher<>();
    // Kind 2 builds a new publisher on each call and registers one new listener on it. The source
    // itself gets no listener.
    EventSourceProvider provider = new EventSourceProvider(module, () -> source, 2);
    Publisher<?> first = (Publisher<?>) provider.get();
    Publisher<?> second = (Publisher<?>) provider.get();
    assertNotSame(source, first);
    assertNotSame(first, second);
    for (Publisher<?> publisher : new Publisher<?>[] {first, second}) {
      assertEquals(1, publisher.listeners.size());
    }
    assertNotSame(first.listeners.get(0), second.listeners.get(0));
    assertTrue(source.listeners.isEmpty());

    NullPointerException noSource = assertThrows(NullPointerException.class,
        () -> new EventSourceProvider(module, () -> null, 2).get());
    // A null source gives an exception with no message. This differs from the refusal message for
    // a null result.
    assertNull(noSource.getMessage());
    // A source that is not a Publisher fails the cast.
    assertThrows(ClassCastException.class,
        () -> new EventSourceProvider(module, () -> "not a publisher", 2).get());
    needsModule(new EventSourceProvider(null, () -> source, 2));
  }

  @Test
  public void factoryProviderAsksTheFactoryOnEachCall() {
    AiMover firstMover = new AiMover();
    AiMover secondMover = new AiMover();
    AiMoverFactory factory = mock(AiMoverFactory.class);
    // Mockito returns these values on consecutive calls, so the third get() receives null from the
    // factory.
    when(factory.create()).thenReturn(firstMover, secondMover, null);
    FactoryProvider provider = new FactoryProvider(new AppModule(), () -> factory, 1);
    assertSame(firstMover, provider.get());
    assertSame(secondMover, provider.get());
    // A null result from the factory is refused with the same message used for a null bound value.
    NullPointerException noMover = assertThrows(NullPointerException.class, provider::get);
    assertEquals(NULL_MESSAGE, noMover.getMessage());

    NullPointerException noFactory = assertThrows(NullPointerException.class,
        () -> new FactoryProvider(new AppModule(), () -> null, 1).get());
    // A null factory fails when it is used, before any result check, so the message differs.
    assertNotEquals(NULL_MESSAGE, noFactory.getMessage());
    needsModule(new FactoryProvider(null, () -> factory, 1));
  }

  @Test
  public void gameModeProviderGivesTwoPlayersForTheModeModule() {
    // The id picks which module type the provider casts to. Id 0 needs a GameModeModule and gives
    // TWO_PLAYER.
    assertSame(GameMode.TWO_PLAYER, new GameModeProvider(new GameModeModule(), 0).get());
    // Id 1 with a Counter gives null, and no null refusal applies to it.
    assertNull(new GameModeProvider(new Counter(), 1).get());
    // Pairing a module with the other id fails the cast.
    assertThrows(ClassCastException.class, () -> new GameModeProvider(new Counter(), 0).get());
    assertThrows(ClassCastException.class,
        () -> new GameModeProvider(new GameModeModule(), 1).get());
    assertThrows(NullPointerException.class, () -> new GameModeProvider(null, 0).get());
    assertThrows(NullPointerException.class, () -> new GameModeProvider(null, 1).get());
  }
}
