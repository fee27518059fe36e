/*
 * Scores one side's material imbalance as a sum over pairs of piece kinds, read from the
 * triangular pieceWeights and pieceBonuses tables, with a branch chosen by the position's context
 * flags; Record is a plain holder whose arrays start with two elements.
 */
package chess.engine;

import scoring.PurchaseRequests;

public class Evaluation {
    public static int[][] pieceWeights = {{95356299}, {1835109, 2555941}, {4194361, 12255481, -4063281}, {0, 8978550, 1769482, 0}, {-4456511, 196603, 5308516, 7733380, -15991030}, {-13828306, 917541, 9240723, 6881441, -11403422, -2031625}};
    public static int[][] pieceBonuses = {{}, {1966113}, {1179694, 5505130}, {2293835, 2883643, 983100}, {2293786, 1441798, 2555942, -131084}, {6094945, 10682468, -5963834, 12583024, 14745876}};

    /**
     * counts is indexed [side][kind] for kinds 0 to 5; row pt of pieceWeights is read only at
     * columns up to pt and of pieceBonuses below pt, so the empty row 0 of pieceBonuses is never
     * read.
     */
    public static int evaluate(Position position, int[][] counts, int color) {
        int otherColor = color ^ 1;
        int eval = 0;

        for (int pt = 0; pt < 6; pt++) if (MathUtil.isNonZero(counts[color][pt])) {
            // E.g. own counts k0 = 1, k1 = 2 and opponent k0 = 3: for pt 1, sum = w[1][1]*2 +
            // w[1][0]*1 + b[1][0]*3, and eval gains 2*sum.
            int sum = pieceWeights[pt][pt] * counts[color][pt];
            for (int pt2 = 0; pt2 < pt; pt2++) {
                sum += pieceWeights[pt][pt2] * counts[color][pt2];
                sum += pieceBonuses[pt][pt2] * counts[otherColor][pt2];
            }
            eval += counts[color][pt] * sum;
        }

        if (position.context.extraImbalance) {
            // these three terms are all scaled by the count of piece type 1
            int sum = PurchaseRequests.mg(pieceWeights[1][1]) * counts[color][1];
            sum += pieceWeights[2][1] * 3 * counts[color][2];
            sum += pieceWeights[5][1] * counts[color][5];
            eval += sum * counts[color][1];
            eval += (PurchaseRequests.mg(pieceWeights[2][2]) + (-PurchaseRequests.eg(pieceWeights[2][2]) << 16)) * counts[color][2] * counts[color][2];
        } else {
            // The hasBonus reduction below works on the total already summed by the loop above,
            // after the position is refreshed and its caches cleared.
            position.refresh();
            position.clearCaches();
            if (position.context.hasBonus) {
                eval -= PurchaseRequests.divide(eval, 10);
            }
        }

        return eval;
    }

    public static final class Record {
        public long key;
        public SearchEngine.Entry[] slots;
        public int depth;
        public short age;
        public byte[] data;
        public int score;

        {
            // Every Record gets a two-element slots array and two data bytes before any
            // constructor body runs.
            slots = new SearchEngine.Entry[2];
            data = new byte[2];
        }
    }
}
