/*
 * Holds a three-level array of Int128 values indexed by side, type and square. Values are read
 * through get and written through the inner Cursor, which is bound to one slot and either replaces
 * it or ORs a value into it.
 */
package chess.engine;

/**
 * A bitboard per side, piece type and square. get returns a copy, so callers may change it.
 */
public class RayTable {
    public final Int128[][][] slots;

    public RayTable(int sides, int types, int squares) {
        this.slots = new Int128[sides][types][squares];
    }

    public Int128 get(int side, int type, int square) {
        Int128 value = slots[side][type][square];
        // An empty slot reads as a fresh Int128 built from 0L.
        return value == null ? new Int128(0L) : new Int128(value);
    }

    /** Writes one slot of the table. */
    public class Cursor {
        public final int side;
        public final int type;
        public final int square;

        public Cursor(int side, int type, int square) {
            this.side = side;
            this.type = type;
            this.square = square;
        }

        public void fill(int value) {
            slots[side][type][square] = new Int128(value);
        }

        public void add(Int128 value) {
            slots[side][type][square] = slots[side][type][square].or(value);
        }
    }
}
