package chess.engine;

/**
 * Searches a game's position for the best move.
 */
public class SearchEngine {

    /** A transposition-table entry, and a root move's result. */
    public static final class Entry {
        public long key;
        public int move;
        public int score;
        public int depth;
        public int bound;
    }
}
