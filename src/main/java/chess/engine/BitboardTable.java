/*
 * Two zero-filled arrays of length n; index i in high and in low together form entry i.
 */
package chess.engine;

/**
 * The attack sets of magic lookups, split into high and low words.
 */
public class BitboardTable {
    public final long[] high;
    public final long[] low;

    public BitboardTable(int n) {
        this.high = new long[n];
        this.low = new long[n];
    }
}
