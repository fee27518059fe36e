/*
 * Checks the static predicates of EventTypeFilter, GameEventPredicate and PuzzleEventPredicate
 * against one instance of each event interface. The instances are lambdas returning a
 * GameEventType or empty anonymous subclasses, so a match can depend only on an event's class or
 * its type. The assertions also pin down how each predicate handles null and events of the wrong
 * class.
 */
package app.runtime;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import events.GameEvent;
import events.GameEventType;
import events.GameMessage;

import org.junit.Test;

public class EventFiltersTest {
  private final events.PremiumEvent premium = () -> GameEventType.MOVE_MADE;
  private final events.RoomEvent room = () -> GameEventType.PIECE_SET_CHANGED;
  private final events.StatusMessage status = new events.StatusMessage() {};
  private final events.AttackTables reward = new events.AttackTables() {};

  @Test
  public void typeFiltersTestTheEventClass() {
    assertTrue(EventTypeFilter.PREMIUM_FILTER.test(premium));
    assertFalse(EventTypeFilter.PREMIUM_FILTER.apply(room));
    assertTrue(EventTypeFilter.SCORE_FILTER.test(status));
    assertTrue(EventTypeFilter.ROOM_FILTER.test(room));
    // An EventTypeFilter built with an unlisted code such as 99 still accepts the room event.
    assertTrue(new EventTypeFilter(99).test(room));
    // MOVE_FILTER answers false for null but throws ClassCastException for an event of another
    // class, so it must only see events it expects.
    assertFalse(EventTypeFilter.MOVE_FILTER.test(null));
    assertThrows(ClassCastException.class, () -> EventTypeFilter.MOVE_FILTER.test(premium));
  }

  @Test
  public void gameEventPredicatesTestClassOrType() {
    assertTrue(GameEventPredicate.TURN_FILTER.test(premium));
    assertFalse(GameEventPredicate.TURN_FILTER.test(room));
    // TURN_FILTER throws NullPointerException on null, unlike MOVE_FILTER above.
    assertThrows(NullPointerException.class, () -> GameEventPredicate.TURN_FILTER.test(null));
    assertFalse(GameEventPredicate.CLOCK_FILTER.test(premium));
    assertTrue(GameEventPredicate.REWARD_FILTER.test(reward));
    assertFalse(GameEventPredicate.BOARD_FILTER.test(status));
    assertTrue(GameEventPredicate.SESSION_FILTER.test(room));
  }

  @Test
  public void puzzlePredicatesTestClassOrType() {
    assertTrue(PuzzleEventPredicate.PIECE_FILTER.test(room));
    assertFalse(PuzzleEventPredicate.PIECE_FILTER.test(premium));
    assertTrue(PuzzleEventPredicate.PROFILE_FILTER.test(status));
    assertTrue(PuzzleEventPredicate.RESET_FILTER.test(reward));
    assertFalse(PuzzleEventPredicate.SYNC_FILTER.test(room));
    assertTrue(PuzzleEventPredicate.PIECE_SET_FILTER.test(room));
    assertFalse(PuzzleEventPredicate.AD_FILTER.test((GameMessage) status));
    // The GameOverEvent lambda is held only as a GameEvent, and GAME_OVER_FILTER still matches it.
    GameEvent gameOver = (events.GameOverEvent) () -> GameEventType.MOVE_MADE;
    assertTrue(PuzzleEventPredicate.GAME_OVER_FILTER.test(gameOver));
  }
}
