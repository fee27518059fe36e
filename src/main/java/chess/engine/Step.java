/*
 * Pairs an immutable major offset and minor offset; nothing is computed from them here.
 */
package chess.engine;

/**
 * One step of a movement atom: major ranks and minor files.
 */
public class Step {
    public final int major;
    public final int minor;

    public Step(int major, int minor) {
        this.major = major;
        this.minor = minor;
    }
}
