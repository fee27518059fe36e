/*
 * Stores a 128-bit set as two public 64-bit words, high above low, with bit operations, shifts and
 * arithmetic that carry and borrow between the words; the engine uses it for sets of board
 * squares.
 */
package chess.engine;

/**
 * A 128-bit bitboard: bit i is square i, the low word holds squares 0..63 and the high word
 * squares 64..127. Operators return new values; only orAssign, andWith and clear change this one.
 */
public class Int128 {
    public long high;
    public long low;

    public Int128(long high, long low) {
        this.high = high;
        this.low = low;
    }

    public Int128(long low) {
        this(0L, low);
    }

    public Int128(Int128 other) {
        this(other.high, other.low);
    }

    public Int128 and(Int128 x) {
        return new Int128(high & x.high, low & x.low);
    }

    public Int128 or(Int128 x) {
        return new Int128(high | x.high, low | x.low);
    }

    public Int128 andNot(Int128 x) {
        return new Int128(high & ~x.high, low & ~x.low);
    }

    public Int128 not() {
        return new Int128(~high, ~low);
    }

    public boolean any() {
        return (high | low) != 0L;
    }

    public int count() {
        return Long.bitCount(high) + Long.bitCount(low);
    }

    public void orAssign(Int128 x) {
        high |= x.high;
        low |= x.low;
    }

    public void andWith(Int128 x) {
        high &= x.high;
        low &= x.low;
    }

    public void clear() {
        high = 0L;
        low = 0L;
    }

    /** Logical shift by 0..128 bits; 128 or more gives 0. */
    public Int128 shiftLeft(int n) {
        // A shift of 0 is handled separately: Java takes shift counts modulo 64, so low >>> 64
        // would be low itself, and all of it would land in high.
        if (n == 0) {
            return new Int128(this);
        }
        if (n >= 128) {
            return new Int128(0L);
        }
        // From 64 on, only low survives, moved into high: n 70 sends bit 0 to bit 70.
        if (n >= 64) {
            return new Int128(low << (n - 64), 0L);
        }
        return new Int128((high << n) | (low >>> (64 - n)), low << n);
    }

    /** Logical shift by 0..128 bits; 128 or more gives 0. */
    public Int128 shiftRight(int n) {
        if (n == 0) {
            return new Int128(this);
        }
        if (n >= 128) {
            return new Int128(0L);
        }
        if (n >= 64) {
            return new Int128(0L, high >>> (n - 64));
        }
        return new Int128(high >>> n, (low >>> n) | (high << (64 - n)));
    }

    /**
     * Moves every square by a square delta on the 12-wide board. Squares that would wrap across the
     * left or right edge are dropped first, and what leaves the 120 squares is cut off.
     */
    public Int128 shift(FairyBoard board, int delta) {
        // Turns the delta into a file step in -6..5: delta 13 gives floorMod(19, 12) - 6 = 1, so
        // file 11 is dropped before shifting up; delta -13 gives -1 and drops file 0; delta 12
        // gives 0 and drops nothing.
        int file = Math.floorMod(delta + 6, 12) - 6;
        Int128 source = this;
        if (file > 0) {
            source = source.andNot(FairyBoard.fileMask(11));
        } else if (file < 0) {
            source = source.andNot(FairyBoard.FILE_0);
        }
        Int128 moved = delta > 0 ? source.shiftLeft(delta) : source.shiftRight(-delta);
        return moved.and(FairyBoard.LOW_56_BITS);
    }

    public Int128 subtract(Int128 x) {
        // Borrow is 1 when low is below x.low as unsigned numbers: high 1, low 0 minus 1 gives
        // high 0 with every low bit set.
        long borrow = Long.compareUnsigned(low, x.low) < 0 ? 1L : 0L;
        return new Int128(high - x.high - borrow, low - x.low);
    }

    /** The low 128 bits of the product. */
    public Int128 multiply(Int128 x) {
        // multiplyHigh is signed; adding the other factor for each low word whose top bit is set
        // turns it into the unsigned high word. The product high times x.high lies above bit 127
        // and is left out.
        long carry = Math.multiplyHigh(low, x.low) + ((low >> 63) & x.low) + ((x.low >> 63) & low);
        return new Int128(carry + low * x.high + high * x.low, low * x.low);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Int128 && ((Int128) obj).high == high && ((Int128) obj).low == low;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(high) * 31 + Long.hashCode(low);
    }

    @Override
    public String toString() {
        return String.format("%016x%016x", high, low);
    }
}
