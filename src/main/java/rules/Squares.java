/*
 * Static helpers for piece types and square offsets.
 */
package rules;

/**
 * Facts about piece types and square offsets.
 */
public final class Squares {
    private Squares() {}

    /** Types 37..62 are the variant's own pieces, whose values are computed. */
    public static boolean hasComputedValue(int pt) {
        return pt >= 37 && pt <= 62;
    }

    /** The king-step length of a square offset on the 12-wide board. */
    public static int stepDistance(int offset) {
        // Files fold into −6..5: offset −11 gives file 1, rank −1, distance 1; offset 25 gives
        // file 1, rank 2, distance 2.
        int file = Math.floorMod(offset + 6, 12) - 6;
        int rank = (offset - file) / 12;
        return Math.max(Math.abs(file), Math.abs(rank));
    }
}
