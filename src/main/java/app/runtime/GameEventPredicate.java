/*
 * Guava Predicate that selects game events or messages by a kind number, with nine shared
 * instances for kinds 0 to 8. Most kinds test the runtime class, kind 5 tests the event's type
 * enum, and kind 6 rejects everything; test forwards to apply.
 */
package app.runtime;

import com.badlogic.gdx.graphics.Color;

import platform.Palette;

import app.board2.Constants;

import events.Bitboard;
import events.BoardMessage;
import events.GameEvent;
import events.GameEventType;
import events.GameMessage;
import events.AttackTables;
import events.RoomEvent;
import events.StatusMessage;

public final class GameEventPredicate implements com.google.common.base.Predicate {
    public static final GameEventPredicate MESSAGE_FILTER = new GameEventPredicate(0);
    public static final GameEventPredicate CHAT_FILTER = new GameEventPredicate(1);
    public static final GameEventPredicate SESSION_FILTER = new GameEventPredicate(2);
    public static final GameEventPredicate LOBBY_FILTER = new GameEventPredicate(3);
    public static final GameEventPredicate BOARD_FILTER = new GameEventPredicate(4);
    public static final GameEventPredicate TURN_FILTER = new GameEventPredicate(5);
    public static final GameEventPredicate CLOCK_FILTER = new GameEventPredicate(6);
    public static final GameEventPredicate STATUS_FILTER = new GameEventPredicate(7);
    public static final GameEventPredicate REWARD_FILTER = new GameEventPredicate(8);
    public final int kind;

    public GameEventPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object obj) {
        return apply(obj);
    }

    @Override
    public final boolean apply(Object obj) {
        int boardSize;
        int kind = this.kind;
        // Class checks cast first, so null gives false and an object of the wrong base type throws
        // ClassCastException. Kinds 0 and 1 both accept Bitboard, and kinds 3 and 7 both accept
        // StatusMessage.
        switch (kind) {
            case 0:
                return (GameEvent) obj instanceof Bitboard;
            case 1:
                return (GameEvent) obj instanceof Bitboard;
            case 2:
                return (GameEvent) obj instanceof RoomEvent;
            case 3:
                return (GameMessage) obj instanceof StatusMessage;
            case 4:
                GameMessage gameMessage = (GameMessage) obj;
                Color color = Palette.ACCENT;
                return gameMessage instanceof BoardMessage;
            case 5:
                // Kind 5 matches on getType instead of the class: an event of type MOVE_MADE or
                // PUZZLE_STATUS_UPDATED passes. Because obj is dereferenced here, null throws
                // NullPointerException.
                GameEvent gameEvent2 = (GameEvent) obj;
                boardSize = Constants.BOARD_SIZE;
                return gameEvent2.getType() == GameEventType.MOVE_MADE
                    || gameEvent2.getType() == GameEventType.PUZZLE_STATUS_UPDATED;
            case 6:
                // CLOCK_FILTER accepts nothing, so a collection filtered with it comes back empty.
                return false;
            case 7:
                return (GameMessage) obj instanceof StatusMessage;
            default:
                // Kind 8 and any higher value accept AttackTables.
                return (GameMessage) obj instanceof AttackTables;
        }
    }
}
