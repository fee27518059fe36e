/*
 * Unpacks packed scores with sign extension; divide scales each half separately.
 */
package scoring;

/**
 * Packed scores: the midgame half in the low 16 bits, the endgame half above.
 */
public final class PurchaseRequests {
    private PurchaseRequests() {}

    public static int mg(int s) {
        return (short) s;
    }

    public static int eg(int s) {
        // 0x8000 undoes a negative low half's borrow: 65535 gives mg −1, eg 1.
        return (short) ((s + 0x8000) >> 16);
    }

    public static int divide(int s, int d) {
        return mg(s) / d + (eg(s) / d << 16);
    }
}
