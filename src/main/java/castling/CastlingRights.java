/*
 * Keeps one side's bits of a mask: of(0, 15) is 3, of(1, 15) is 12.
 */
package castling;

/**
 * Castling-right bits: 1 white short, 2 white long, 4 black short, 8 black long.
 */
public final class CastlingRights {
    private CastlingRights() {}

    public static int of(int side, int cr) {
        return (side == 0 ? 3 : 12) & cr;
    }
}
