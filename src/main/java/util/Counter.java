/*
 * Static helpers that give a rank as a side sees it, mirrored for every side other than 0.
 */
package util;

/**
 * Ranks as each side sees them.
 */
public final class Counter {
    private Counter() {}

    /** The rank of a square, counted from the side's own edge. */
    public static int relativeRank(int side, int square, int maxRank) {
        // There are twelve squares per rank: side 1, square 30, maxRank 9 gives 9 - 2 = 7, while
        // side 0 gives 2.
        return side == 0 ? square / 12 : maxRank - square / 12;
    }

    /** A rank counted from the side's own edge. */
    public static int clampedRank(int side, int rank, int maxRank) {
        // Side 1, rank 2, maxRank 9 gives 7; side 0 returns the rank unchanged.
        return side == 0 ? rank : maxRank - rank;
    }
}
