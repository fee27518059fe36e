/*
 * Guava Predicate with thirteen shared instances for kinds 0 to 12, each accepting one class of
 * game event or message; test forwards to apply. Several kinds share a test: 0 and 4 accept
 * Position, 6 and 7 accept StatusMessage, 9 and 10 accept AttackTables, and 11 and 12 accept
 * RoomEvent.
 */
package app.runtime;

import java.util.Map;

import app.board2.BitUtil;
import app.board2.EventDispatcher;

import events.AttackTables;
import events.GameEvent;
import events.GameEventType;
import events.GameMessage;
import events.GameOverEvent;
import events.MoveGenerator;
import events.Position;
import events.RoomEvent;
import events.SearchSettings;
import events.StatusMessage;
import events.SyncEvent;

import registry.EventRegistry;

public final class PuzzleEventPredicate implements com.google.common.base.Predicate {
    public static final PuzzleEventPredicate AD_FILTER = new PuzzleEventPredicate(0);
    public static final PuzzleEventPredicate ENGINE_FILTER = new PuzzleEventPredicate(1);
    public static final PuzzleEventPredicate PIECE_FILTER = new PuzzleEventPredicate(2);
    public static final PuzzleEventPredicate PURCHASE_FILTER = new PuzzleEventPredicate(3);
    public static final PuzzleEventPredicate NOTICE_FILTER = new PuzzleEventPredicate(4);
    public static final PuzzleEventPredicate SYNC_FILTER = new PuzzleEventPredicate(5);
    public static final PuzzleEventPredicate PROFILE_FILTER = new PuzzleEventPredicate(6);
    public static final PuzzleEventPredicate ERROR_FILTER = new PuzzleEventPredicate(7);
    public static final PuzzleEventPredicate GAME_OVER_FILTER = new PuzzleEventPredicate(8);
    public static final PuzzleEventPredicate UPDATE_FILTER = new PuzzleEventPredicate(9);
    public static final PuzzleEventPredicate RESET_FILTER = new PuzzleEventPredicate(10);
    public static final PuzzleEventPredicate BOARD_SET_FILTER = new PuzzleEventPredicate(11);
    public static final PuzzleEventPredicate PIECE_SET_FILTER = new PuzzleEventPredicate(12);
    public final int kind;

    public PuzzleEventPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object obj) {
        return apply(obj);
    }

    @Override
    public final boolean apply(Object obj) {
        int bitCount;
        int kind = this.kind;
        // Class checks cast first: null passes the cast and yields false, while an object outside
        // the cast type throws ClassCastException.
        switch (kind) {
            case 0:
                return (GameMessage) obj instanceof Position;
            case 1:
                return (GameEvent) obj instanceof SearchSettings;
            case 2:
                // Kind 2 is the only one that matches by event type, PIECE_SET_CHANGED, and it
                // dereferences obj, so null throws NullPointerException here.
                return ((GameEvent) obj).getType() == GameEventType.PIECE_SET_CHANGED;
            case 3:
                return (GameMessage) obj instanceof MoveGenerator;
            case 4:
                return (GameMessage) obj instanceof Position;
            case 5:
                bitCount = BitUtil.BIT_COUNT;
                return (GameEvent) obj instanceof SyncEvent;
            case 6:
                Map<GameEventType, EventDispatcher.Handler> handlers = EventRegistry.handlers;
                return (GameMessage) obj instanceof StatusMessage;
            case 7:
                return (GameMessage) obj instanceof StatusMessage;
            case 8:
                return (GameEvent) obj instanceof GameOverEvent;
            case 9:
                return (GameMessage) obj instanceof AttackTables;
            case 10:
                return (GameMessage) obj instanceof AttackTables;
            case 11:
                return (GameEvent) obj instanceof RoomEvent;
            // Kind 12 and any higher value end up here.
            default:
                return (GameEvent) obj instanceof RoomEvent;
        }
    }
}
