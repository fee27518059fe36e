/*
 * Packs moves into ints by adding shifted fields; toSquare reads the low seven bits.
 */
package moves;

/**
 * Engine move ints: to square in bits 0–6, from square in 7–13, move type in 14–17, piece type
 * in 18–23 and, for drops, the type taken from hand in 24–29.
 */
public final class Orientation {
    private Orientation() {}

    public static int encode(int type, int from, int to, int pt) {
        // The type is added unshifted, so callers pass it already shifted into bits 14–17.
        return (pt << 18) + type + (from << 7) + to;
    }

    public static int encodeSimple(int type, int from, int to) {
        return type + (from << 7) + to;
    }

    public static int encodeDrop(int to, int inHandPt, int droppedPt) {
        // A drop stores its to square as its from square too.
        return (inHandPt << 24) + (droppedPt << 18) + 65536 + (to << 7) + to;
    }

    public static int toSquare(int move) {
        return move & 127;
    }
}
