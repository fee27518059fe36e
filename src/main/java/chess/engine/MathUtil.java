/*
 * Collects small engine helpers: int tests, a bounds-checked table read, clamping, a move search,
 * fresh set arrays, a table offset pair and a FEN reader.
 */
package chess.engine;

import java.util.List;

public class MathUtil {

    public static boolean isNonZero(int x) {
        return x != 0;
    }

    public static boolean isPositive(int x) {
        return x > 0;
    }

    /** The table's value, or 0 where r or c is outside the table's (possibly ragged) rows. */
    public static int lookup(int[][] table, int r, int c) {
        // Example: for {{1, 2}, {3}}, lookup(t, 1, 1) is 0 because row 1 is shorter, and lookup(t,
        // 0, 1) is 2.
        return r >= 0 && r < table.length && c >= 0 && c < table[r].length ? table[r][c] : 0;
    }

    public static int clamp(int v, int lo, int hi) {
        // When lo is above hi the result is lo; clamp(15, 0, 10) is 10.
        return Math.max(lo, Math.min(hi, v));
    }

    /**
     * A linear scan that compares only the move field; an empty list gives false.
     */
    public static boolean containsValue(List<ExtMove> moves, int move) {
        for (ExtMove extMove : moves) {
            if (extMove.move == move) {
                return true;
            }
        }
        return false;
    }

    public static Int128[] newSets(int n) {
        Int128[] sets = new Int128[n];
        // Each slot gets its own object, since Int128 is mutable and orAssign on a shared object
        // would change every slot.
        for (int i = 0; i < n; i++) {
            sets[i] = new Int128(0L);
        }
        return sets;
    }

    /** Where a square's magic slots start in a table. */
    public static class SquareOffset {
        public final BitboardTable table;
        public final int offset;

        public SquareOffset(BitboardTable table, int offset) {
            this.table = table;
            this.offset = offset;
        }

        public SquareOffset(SquareOffset base, int add) {
            this(base.table, base.offset + add);
        }
    }

    /** Reads a FEN text character by character. */
    public static class FenReader {
        public final StringBuilder text;
        public int pos;

        public FenReader(String fen) {
            this.text = new StringBuilder(fen);
        }

        /** The next character, or null at the end. */
        public Character next() {
            return pos < text.length() ? text.charAt(pos++) : null;
        }

        /** The next character without reading it, or '\0' at the end. */
        public char peek() {
            return pos < text.length() ? text.charAt(pos) : '\0';
        }

        public void skipWhitespace() {
            while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
                pos++;
            }
        }

        /** Reads the digits after any whitespace; 0 if there are none. */
        public int nextInt() {
            skipWhitespace();
            int value = 0;
            while (pos < text.length() && Character.isDigit(text.charAt(pos))) {
                // No sign is read, and reading stops at the first non-digit: 12ab gives 12 with
                // pos left at a; no digits give 0; long runs overflow int.
                value = value * 10 + (text.charAt(pos++) - '0');
            }
            return value;
        }
    }
}
