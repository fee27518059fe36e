/*
 * Groups worker types: PositionState pairs a position with its list of root Entry objects.
 */
package chess.engine;

import java.util.ArrayList;
import java.util.List;

/**
 * The search worker: a position and its root moves.
 */
public class GameState {

    public static class PositionState {
        public Position position;
        public final List<Entry> entries = new ArrayList<>();

        /**
         * The list is emptied in place, since the field is final and keeps the same object.
         */
        public void reset() {
            position = null;
            entries.clear();
        }
    }

    /** A root move. */
    public static class Entry {
        public Entry(int move) {
        }
    }
}
