package geometry;

/**
 * The squares of the engine's 12 × 10 board.
 */
public final class Bounds {
    private Bounds() {}

    public static boolean isOnBoard(int square) {
        return square >= 0 && square < 120;
    }
}
