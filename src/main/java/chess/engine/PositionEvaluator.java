/*
 * Builds piece values and square bonuses for a board game engine from each piece type's move maps
 * and a game context. updateScores first refreshes materialValues through computeWeight for piece
 * kinds flagged as computed. For each piece index from 1 to 63 it then runs a packed two-half
 * score through a chain of context-driven adjustments, stores it in scores and baseScores, and
 * fills that piece's evalTable row by adding rank, file and edge-distance bonuses. Each index sq
 * also writes its counterpart sq ^ 0x40 (sq + 64): the score arrays get the same values, and
 * evalTable gets negated values at the rank-mirrored square. The score arrays and evalTable stay
 * all zero until updateScores runs.
 */
package chess.engine;

import numeric.Clamp;
import rules.Squares;
import scoring.PurchaseRequests;

import java.util.Map;

import static java.lang.Math.max;
import static java.lang.Math.min;

public class PositionEvaluator {
    /**
     * pack uses plain addition, so pack(a, b) + pack(c, d) equals pack(a + c, b + d) and pack(a,
     * b) * k equals pack(a * k, b * k) in int arithmetic; the bonus code below relies on this to
     * scale and add both halves in one operation.
     */
    public int pack(int s, int p) { return s + (p << 16); }

    /** scores[phase][piece], baseScores[phase][piece], materialValues[phase][pieceType], evalTable[piece][rank * 12 + file]. */
    public int[][] scores = new int[2][128];
    /**
     * Holds the adjusted halves before the capturesToHand halving; scores holds them after it.
     */
    public int[][] baseScores = new int[2][128];
    public int[][] materialValues = {
            {0, 126, 781, 825, 1276, 2538, 420, 350, 700, 660, 2300, 1800, 2200, 2300, 2700, 1100, 750,
                    1050, 800, 90, 400, 420, 720, 1550, 300, 300, 50, 800, 800, 200, 520, 300, 340, 3400, 400, 700, 1800, 0, 0,
                    0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 126, 781, 825, 1276, 2538,
                    420, 350, 700, 660, 2300, 1800, 2200, 2300, 2700, 1100, 750, 1050, 800, 90, 400, 420, 720, 1550, 300, 300,
                    50, 800, 800, 200, 520, 300, 340, 3400, 400, 700, 1800, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                    0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 208, 854, 915, 1380, 2682, 450, 330, 650, 640, 2700, 1900, 2200, 2600, 2850, 1200, 700, 1250, 950, 100,
                    240, 290, 700, 1550, 300, 300, 50, 700, 600, 270, 800, 300, 350, 3500, 350, 900, 1900, 0, 0, 0, 0, 0, 0, 0,
                    0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 208, 854, 915, 1380, 2682, 450, 330, 650,
                    640, 2700, 1900, 2200, 2600, 2850, 1200, 700, 1250, 950, 100, 240, 290, 700, 1550, 300, 300, 50, 700, 600,
                    270, 800, 300, 350, 3500, 350, 900, 1900, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                    0, 0, 0, 0, 0}
    };
    /** lineBonuses[relative rank][edge distance 0..3]. */
    public int[][] lineBonuses = {
            {pack(271, 1), pack(327, 45), pack(271, 85), pack(198, 76)},
            {pack(278, 53), pack(303, 100), pack(234, 133), pack(179, 135)},
            {pack(195, 88), pack(258, 130), pack(169, 169), pack(120, 175)},
            {pack(164, 103), pack(190, 156), pack(138, 172), pack(98, 172)},
            {pack(154, 96), pack(179, 166), pack(105, 199), pack(70, 199)},
            {pack(123, 92), pack(145, 172), pack(81, 184), pack(31, 191)},
            {pack(88, 47), pack(120, 121), pack(65, 116), pack(33, 131)},
            {pack(59, 11), pack(89, 59), pack(45, 73), pack(-1, 78)}
    };
    /** By piece. */
    public int[][][] pieceSquareTables = {
            {},
            {},

            {{pack(-175, -96), pack(-92, -65), pack(-74, -49), pack(-73, -21)},
             {pack(-77, -67), pack(-41, -54), pack(-27, -18), pack(-15, 8)},
             {pack(-61, -40), pack(-17, -27), pack(6, -8), pack(12, 29)},
             {pack(-35, -35), pack(8, -2), pack(40, 13), pack(49, 28)},
             {pack(-34, -45), pack(13, -16), pack(44, 9), pack(51, 39)},
             {pack(-9, -51), pack(22, -44), pack(58, -16), pack(53, 17)},
             {pack(-67, -69), pack(-27, -50), pack(4, -51), pack(37, 12)},
             {pack(-201, -100), pack(-83, -88), pack(-56, -56), pack(-26, -17)}},

            {{pack(-37, -40), pack(-4, -21), pack(-6, -26), pack(-16, -8)},
             {pack(-11, -26), pack(6, -9), pack(13, -12), pack(3, 1)},
             {pack(-5, -11), pack(15, -1), pack(-4, -1), pack(12, 7)},
             {pack(-4, -14), pack(8, -4), pack(18, 0), pack(27, 12)},
             {pack(-8, -12), pack(20, -1), pack(15, -10), pack(22, 11)},
             {pack(-11, -21), pack(4, 4), pack(1, 3), pack(8, 4)},
             {pack(-12, -22), pack(-10, -14), pack(4, -1), pack(0, 1)},
             {pack(-34, -32), pack(1, -29), pack(-10, -26), pack(-16, -17)}},

            {{pack(-31, -9), pack(-20, -13), pack(-14, -10), pack(-5, -9)},
             {pack(-21, -12), pack(-13, -9), pack(-8, -1), pack(6, -2)},
             {pack(-25, 6), pack(-11, -8), pack(-1, -2), pack(3, -6)},
             {pack(-13, -6), pack(-5, 1), pack(-4, -9), pack(-6, 7)},
             {pack(-27, -5), pack(-15, 8), pack(-4, 7), pack(3, -6)},
             {pack(-22, 6), pack(-2, 1), pack(6, -7), pack(12, 10)},
             {pack(-2, 4), pack(12, 5), pack(16, 20), pack(18, -5)},
             {pack(-17, 18), pack(-19, 0), pack(-1, 19), pack(9, 13)}},

            {{pack(3, -69), pack(-5, -57), pack(-5, -47), pack(4, -26)},
             {pack(-3, -54), pack(5, -31), pack(8, -22), pack(12, -4)},
             {pack(-3, -39), pack(6, -18), pack(13, -9), pack(7, 3)},
             {pack(4, -23), pack(5, -3), pack(9, 13), pack(8, 24)},
             {pack(0, -29), pack(14, -6), pack(12, 9), pack(5, 21)},
             {pack(-4, -38), pack(10, -18), pack(6, -11), pack(8, 1)},
             {pack(-5, -50), pack(6, -27), pack(10, -24), pack(8, -8)},
             {pack(-2, -74), pack(-2, -52), pack(1, -43), pack(-2, -34)}}
    };
    /** By rank. */
    public int[][] rankBonuses = {
            {},
            {pack(2, -8), pack(4, -6), pack(11, 9), pack(18, 5), pack(16, 16), pack(21, 6), pack(9, -6), pack(-3, -18)},
            {pack(-9, -9), pack(-15, -7), pack(11, -10), pack(15, 5), pack(31, 2), pack(23, 3), pack(6, -8), pack(-20, -5)},
            {pack(-3, 7), pack(-20, 1), pack(8, -8), pack(19, -2), pack(39, -14), pack(17, -13), pack(2, -11), pack(-5, -6)},
            {pack(11, 12), pack(-4, 6), pack(-11, 2), pack(2, -6), pack(11, -5), pack(0, -4), pack(-12, 14), pack(5, 9)},
            {pack(3, 27), pack(-11, 18), pack(-6, 19), pack(22, 29), pack(-8, 30), pack(-5, 9), pack(-14, 8), pack(-11, 14)},
            {pack(-7, -1), pack(6, -14), pack(-2, 13), pack(-11, 22), pack(4, 24), pack(-14, 17), pack(10, 7), pack(-9, 7)}
    };
    /** evalTable[piece][rank * 12 + file] as packed scores; index 120 holds a per-piece extra score. */
    public int[][] evalTable = new int[128][121];

    /** Fills materialValues, scores, baseScores and evalTable from the piece table and the context. */
    public void updateScores(PatternTable.EntryMap pieceTable, Context context) {
        // Recompute computed piece values and remember the piece type with the highest midgame value
        int strongestType = 0;
        // Kinds without computed values keep their table entries but still compete for
        // strongestType.
        for (int h : context.pieceKinds) {
            if (Squares.hasComputedValue(h)) {
                materialValues[0][h] = computeWeight(pieceTable, 0, h);
                materialValues[1][h] = computeWeight(pieceTable, 1, h);
            }
            // The strict comparison keeps the earliest kind on ties; strongestType stays 0 if no
            // kind beats materialValues[0][0], which is 0.
            if (materialValues[0][h] > materialValues[0][strongestType])
                strongestType = h;
        }
        // Highest endgame value among the promotion piece types
        int bestPromotionEndgame = 0;
        // Stays 0 when there are no promotion pieces, which makes the piece-1 penalty below as
        // large as possible.
        for (int pt : context.promotionPieces) {
            bestPromotionEndgame = Math.max(bestPromotionEndgame, materialValues[1][pt]);
        }

        for (int sq = 1; sq <= 63; sq++) {
            int pts = pack(materialValues[0][sq], materialValues[1][sq]);

            // Piece type 1 loses endgame value when the best promotion target is weak
            if (sq == 1) {
                // For example, a best promotion endgame value of 1380 subtracts (2682 - 1380) /
                // 100 = 13 from the second half; a value above 2682 makes the term negative, so it
                // adds instead.
                pts -= pack(0, (2682 - bestPromotionEndgame) / 100);
            }

            PatternTable.PatternRules entry = pieceTable.get(sq);
            // True when the piece has any entry in flagMaps or groupMaps; only then is the
            // board-size scaling applied, and it also selects the evalTable formula and the
            // index-120 bonus.
            boolean m_hasResidual = !entry.flagMaps[0].isEmpty() || !entry.flagMaps[1].isEmpty()
                    || !entry.groupMaps[0].isEmpty() || !entry.groupMaps[1].isEmpty();

            // Requires a non-residual piece with at least one base step and no step key below -6.
            boolean pureLeaper = !m_hasResidual && !entry.baseMaps[0].isEmpty()
                    && entry.baseMaps[0].keySet().stream().noneMatch(step -> step < -6);
            // Unlike pureLeaper, this is also true when baseMaps[0] is empty.
            boolean singleStepsOnly = !m_hasResidual
                    && entry.baseMaps[0].keySet().stream().noneMatch(step -> Squares.stepDistance(step) > 1);

            // Scale pieces with sliding moves by board size
            if (m_hasResidual) {
                // By precedence this is maxRank + maxFile, minus 2 when capturesToHand is set.
                int l_len = context.maxRank + context.maxFile - (context.capturesToHand ? 1 : 0) * 2;
                int m_wf = l_len / 2 + 5;
                int leapers = entry.baseMaps[0].size() + entry.baseMaps[1].size();
                int sz = entry.flagMaps[0].size() + entry.flagMaps[1].size() +
                        entry.groupMaps[0].size() + entry.groupMaps[1].size();
                // sz is positive in this branch, so denominator is never zero. On maxRank =
                // maxFile = 7 without hand captures, m_wf = 14 / 2 + 5 = 12 and numerator equals
                // denominator, leaving pts unchanged; larger boards raise the factor above 1.
                int numerator = m_wf * sz + leapers * 5;
                int denominator = sz * 12 + leapers * 5;
                pts = pack(PurchaseRequests.mg(pts) * numerator / denominator,
                        PurchaseRequests.eg(pts) * numerator / denominator);
            }

            // Values saturate when captured pieces go to hand
            if (context.capturesToHand) {
                // Applies v * 7000 / (v + 7000) to each half, so values grow ever more slowly
                // toward 7000; for example, 781 becomes 5467000 / 7781 = 702.
                pts = pack(
                        PurchaseRequests.mg(pts) * 7000 / (PurchaseRequests.mg(pts) + 7000),
                        PurchaseRequests.eg(pts) * 7000 / (PurchaseRequests.eg(pts) + 7000)
                );
            }

            if (!context.checking) {
                // Caps each half at 1800, then takes half of the first part and 30/50 of the
                // second; for example, 2538 becomes 900 and 2682 becomes 1080.
                pts = pack(
                        min(PurchaseRequests.mg(pts), 1800) / 2,
                        min(PurchaseRequests.eg(pts), 1800) * 30 / 50
                );
            }

            // Weaker endgame pieces get more: an endgame value of 208 adds (854 - 208) / 20 = 32,
            // and values of 854 or more add nothing.
            if (context.extinctionValue == -32000 && context.extinctionPieceTypes.contains(0)) {
                pts += pack(0, max(854 - materialValues[1][sq], 0) / 20);
            }

            // Bonus for the strongest piece type
            if (sq == strongestType && !context.capturesToHand) {
                // For example, a strongest type valued 1276 and 1380 gains (2538 - 1276) / 20 = 63
                // and (2682 - 1380) / 20 = 65.
                pts += pack(
                        max(2538 - materialValues[0][sq], 0) / 20,
                        max(2682 - materialValues[1][sq], 0) / 20
                );
            }

            if (context.extinctionValue == 32000) {
                // Replaces the score with a negative eighth of each half; the second half is
                // halved again when flagMaps[1] is non-empty.
                pts = -pack(
                        PurchaseRequests.mg(pts) / 8,
                        PurchaseRequests.eg(pts) / 8 / (1 + (!entry.flagMaps[1].isEmpty() ? 1 : 0))
                );
            }

            // Explicit value overrides
            if (MathUtil.isNonZero(context.pieceValueOverrides[0][sq]))
                pts = pack(
                        context.pieceValueOverrides[0][sq],
                        PurchaseRequests.eg(pts)
                );
            // A zero override leaves that half as computed, so an override can never set a half to
            // exactly zero.
            if (MathUtil.isNonZero(context.pieceValueOverrides[1][sq]))
                pts = pack(
                        PurchaseRequests.mg(pts),
                        context.pieceValueOverrides[1][sq]
                );

            // Because sq is below 64, sq ^ 0x40 is always sq + 64.
            int zScore = sq ^ 0x40;
            baseScores[0][sq] = baseScores[0][zScore] = PurchaseRequests.mg(pts);
            baseScores[1][sq] = baseScores[1][zScore] = PurchaseRequests.eg(pts);
            // This halving happens after baseScores is written, so only scores, evalTable and
            // index 120 see it.
            if (context.capturesToHand) pts = PurchaseRequests.divide(pts, 2);
            scores[0][sq] = scores[0][zScore] = PurchaseRequests.mg(pts);
            scores[1][sq] = scores[1][zScore] = PurchaseRequests.eg(pts);

            // Find the rank of the marked pieces in the start position
            int prioritizedGeneralRank = 1;
            // The scan is repeated for every sq and gives the same result each time; it starts at
            // the top rank and counts down one rank per '/'.
            int rank = context.maxRank;
            for (int i_r_i = 0; i_r_i < context.startFen.length(); i_r_i++) {
                char c = context.startFen.charAt(i_r_i);
                if (Character.isWhitespace(c)) break;
                // The last match in the scan wins, so with both characters present, the one listed
                // furthest down the string sets the rank; with neither present it stays 1.
                if (c == '/') { --rank; } else if (c == context.pieceToChar.charAt(1) || c == context.pieceToChar.charAt(19)) prioritizedGeneralRank = rank;
            }

            // Each index i encodes rank i / 12 and file i % 12. After computing evalTable[sq][i],
            // the loop writes its negation for the counterpart at rank maxRank - rank on the same
            // file; for example, maxRank 7, rank 2, file 4 maps to index 5 * 12 + 4 = 64. Ranks
            // above maxRank are written at the same index.
            for (int i_r_i = 0; i_r_i <= 119; i_r_i++) {
                int fnum = i_r_i % 12;
                // Negative results from distanceToEdge are clamped to 0 before being used as a
                // table column.
                int snum = max(Clamp.distanceToEdge(fnum, context.maxFile), 0);
                int rnum = i_r_i / 12;
                // Only ranks and files up to 7 are read from the tables, so larger boards reuse
                // the last row and column.
                if (sq == 1)
                    evalTable[sq][i_r_i] = pts + MathUtil.lookup(rankBonuses, min(rnum, 7), min(fnum, 7));
                else if (sq == 63)
                    evalTable[sq][i_r_i] = pts + (context.capturesToHand ? 2 : 1) * lineBonuses[MathUtil.clamp(rnum - prioritizedGeneralRank + 1, 0, 7)][min(snum, 3)];
                else if (sq <= 5) evalTable[sq][i_r_i] = pts + 1 * pieceSquareTables[sq][min(rnum, 7)][min(snum, 3)];
                else if (sq == 30) {
                    // Piece 30 reuses the square table of piece 2.
                    evalTable[sq][i_r_i] = pts + pieceSquareTables[2][min(rnum, 7)][min(snum, 3)];
                }
                else if (sq == 35 && context.extinctionValue == -32000 && context.extinctionPieceTypes.contains(35))
                    evalTable[sq][i_r_i] = pts + lineBonuses[MathUtil.clamp(rnum - prioritizedGeneralRank + 1, 0, 7)][min(snum, 3)];
                else {
                    // With maxRank = maxFile = 7, the residual branch gives rank 3 with edge
                    // distance 3 the bonus 3 + 6 - 7 - 1 = 1 times pack(5, 5), and a corner -8
                    // times pack(5, 5). The non-leaper branch gives the same square 3 + 3 - 3 = 3
                    // times pack(10, 10), doubled for single steps. The pure-leaper branch gives
                    // (6 - 7) times pack(5, 5).
                    if (m_hasResidual)
                        evalTable[sq][i_r_i] = pts + pack(5, 5) * (max(min(rnum, context.maxRank - rnum), 0) + snum * 2 - context.maxFile - 1);
                    else if (!pureLeaper)
                        evalTable[sq][i_r_i] = pts + (max(min(rnum, context.maxRank - rnum), 0) + snum - context.maxFile / 2) * (((singleStepsOnly ? 1 : 0) + 1) * pack(10, 10));
                    else evalTable[sq][i_r_i] = pts + pack(5, 5) * (snum * 2 - context.maxFile);
                }
                if (sq == 29 && rnum < 0) evalTable[sq][i_r_i] -= PurchaseRequests.divide((0 - rnum) * pts, snum + 4);
                // Mirror the entry for the opposite color
                evalTable[zScore][rnum <= context.maxRank ? (context.maxRank - rnum * 2) * 12 + i_r_i : i_r_i] = -evalTable[sq][i_r_i];
            }
            // Non-residual pieces get pack(35, 10) twice, and residual pieces get it once.
            evalTable[sq][120] = pts + (1 + (m_hasResidual ^ true ? 1 : 0)) * pack(35, 10);
            evalTable[sq + 0x40][120] = -evalTable[sq][120];

        }
    }

    /** Computes the value of a piece type from its moves for the given phase (0 midgame, 1 endgame). */
    public int computeWeight(PatternTable.EntryMap pieceTable, int phase, int pieceType) {
        // The result depends only on the sizes of the six move maps, plus counts of flag keys
        // whose absolute value is 1 or 12.
        PatternTable.PatternRules entry = pieceTable.get(pieceType);

        int fk = 0;
        for (Map.Entry<Integer, Integer> af : entry.flagMaps[1].entrySet()) {
            if (Math.abs(af.getKey()) == 1 || Math.abs(af.getKey()) == 12) ++fk;
        }
        int fl = 0;
        for (Map.Entry<Integer, Integer> af : entry.flagMaps[0].entrySet()) {
            if (Math.abs(af.getKey()) == 1 || Math.abs(af.getKey()) == 12) ++fl;
        }

        // Each map size is multiplied by a weight chosen by phase. For example, in phase 0, eight
        // base entries in baseMaps[0] alone give 30 * 8 = 240.
        int master = ((phase == 0 ? 55 : 60) * entry.baseMaps[1].size()) +
                      ((phase == 0 ? 30 : 40) * entry.baseMaps[0].size()) +
                      ((phase == 0 ? 185 : 180) * entry.flagMaps[1].size()) +
                      ((phase == 0 ? 55 : 50) * entry.flagMaps[0].size()) +
                      ((phase == 0 ? 100 : 80) * entry.groupMaps[1].size()) +
                      ((phase == 0 ? 80 : 60) * entry.groupMaps[0].size()) +
                      ((phase == 0 ? 10 : 30) * fk) +
                      ((phase == 0 ? 30 : 45) * fl);

        double u = master;

        // Multiplying by exp(u / 10000) makes the value grow faster than linearly: 240 becomes
        // about 245.8, truncated to 245, and 780 becomes about 843.3, truncated to 843.
        return (int) (Math.exp(u / 10000.0) * u);
    }
}
