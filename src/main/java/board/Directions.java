/*
 * Gives side 0 a step of +12 and every other side value -12, not only side 1.
 */
package board;

/**
 * The engine's forward step of each side.
 */
public final class Directions {
    private Directions() {}

    public static int step(int side) {
        return side == 0 ? 12 : -12;
    }
}
