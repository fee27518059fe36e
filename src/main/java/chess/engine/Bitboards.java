package chess.engine;

public class Bitboards {

    /** Flags of the board tables. */
    public static class BitboardSet {
        public final boolean enabled;

        public BitboardSet(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
