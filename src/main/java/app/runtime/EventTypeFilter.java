/*
 * Guava Predicate in which the kind number picks a single event or message class to accept. Seven
 * shared instances cover kinds 0 to 6, and test forwards to apply so the same object also works as
 * a java.util.function.Predicate.
 */
package app.runtime;

import events.GameEvent;
import events.GameMessage;
import events.PremiumEvent;
import events.PuzzleEvent;
import events.RoomEvent;
import events.StatusMessage;

public final class EventTypeFilter implements com.google.common.base.Predicate {
    public static final EventTypeFilter PREMIUM_FILTER = new EventTypeFilter(0);
    public static final EventTypeFilter MOVE_FILTER = new EventTypeFilter(1);
    public static final EventTypeFilter CHALLENGE_FILTER = new EventTypeFilter(2);
    public static final EventTypeFilter TIMER_FILTER = new EventTypeFilter(3);
    public static final EventTypeFilter PUZZLE_FILTER = new EventTypeFilter(4);
    public static final EventTypeFilter SCORE_FILTER = new EventTypeFilter(5);
    public static final EventTypeFilter ROOM_FILTER = new EventTypeFilter(6);
    public final int kind;

    public EventTypeFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object obj) {
        return apply(obj);
    }

    @Override
    public final boolean apply(Object obj) {
        // Every branch casts before instanceof, so an object outside the cast type throws
        // ClassCastException instead of returning false, while null passes the cast and yields
        // false. Kinds 1, 2, 3 and 5 all accept StatusMessage, and kind 6 or any higher value
        // accepts RoomEvent.
        switch (kind) {
            case 0:
                return (GameEvent) obj instanceof PremiumEvent;
            case 1:
                return (GameMessage) obj instanceof StatusMessage;
            case 2:
                return (GameMessage) obj instanceof StatusMessage;
            case 3:
                return (GameMessage) obj instanceof StatusMessage;
            case 4:
                return (GameEvent) obj instanceof PuzzleEvent;
            case 5:
                return (GameMessage) obj instanceof StatusMessage;
            default:
                return (GameEvent) obj instanceof RoomEvent;
        }
    }
}
