/*
 * Groups board table types; BitboardSet is built from an enabled flag.
 */
package chess.engine;

public class Bitboards {

    /** Flags of the board tables. */
    public static class BitboardSet {
        public BitboardSet(boolean enabled) {
        }
    }
}
