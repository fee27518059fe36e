/*
 * Yields 64-bit pseudo-random values from xorshift steps of 12, 25 and 27 bits, multiplying only
 * the returned copy.
 */
package chess.engine;

public class XorShiftRandom {
    public long state;

    public XorShiftRandom(long state) {
        this.state = state;
    }

    public long next() {
        long s = state ^ (state >>> 12);
        state = s;
        s = s ^ (s << 25);
        state = s;
        s = s ^ (s >>> 27);
        state = s;
        return s * 2685821657736338717L;
    }
}
