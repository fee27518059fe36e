/*
 * Distance to the nearer edge: file 6 with maxFile 7 gives min(6, 1) = 1.
 */
package numeric;

/**
 * Distances on the board.
 */
public final class Clamp {
    private Clamp() {}

    public static int distanceToEdge(int file, int maxFile) {
        return Math.min(file, maxFile - file);
    }
}
