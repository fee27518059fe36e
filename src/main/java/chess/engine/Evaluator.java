/*
 * Scores one side's pawn structure, and the pawn cover on three files around a square, as packed
 * integers. evaluatePawns walks the side's pawns and builds masks of opposing, stopping, attacking
 * and neighbouring pawns for each one. It adds bonuses and penalties from these masks, and along
 * the way it fills the side's entries in ScoreState and adds to its running index. computeChain
 * reads the other side's slotsB, so evaluatePawns must run for the enemy before computeChain runs
 * for a side.
 */
package chess.engine;

import geometry.Bounds;
import numeric.Clamp;
import board.Directions;
import util.Counter;

import java.util.Objects;

public class Evaluator {
    /**
     * Indexed by rank - 4 for a stopped pawn, so only relative ranks 4 and 5 read it.
     */
    public static final int[] bonusBits = { -393233, 131063 };
    public static final int[] pieceBonus = { 0, 0, 5111883, 1048568, 655354, 393210, 131072 };
    /**
     * Indexed by relative rank 0 to 6 when a pawn has supporters or a phalanx neighbour.
     */
    public static final int[] rankWeights = { 0, 5, 7, 11, 23, 48, 87 };
    /**
     * Four rows, matching the edge distance that computeChain caps at 3; the column is the own
     * pawn's relative rank.
     */
    public static final int[][] scoreTableA = { { -5, 82, 92, 54, 36, 22, 28 }, { -44, 63, 33, -50, -30, -12, -62 },
            { -11, 77, 22, -6, 31, 8, -45 }, { -39, -12, -29, -50, -43, -68, -164 } };
    /**
     * Same shape as scoreTableA, but the column is the enemy pawn's relative rank, and the value
     * is subtracted.
     */
    public static final int[][] scoreTableB = { { 87, -288, -168, 96, 47, 44, 46 }, { 42, -25, 120, 45, 34, -9, 24 },
            { -8, 51, 167, 35, -4, -16, -12 }, { -17, -13, 100, 4, 9, -16, -31 } };
    /**
     * The first index is 1 when the square is blocked for the side; the second is 1 when it is
     * blocked for the enemy.
     */
    public static final int[][] edgePenalties = { { 655339, 65529 }, { -196608, -262135 } };
    /**
     * Row 0 when no enemy pawn opposes the pawn, row 1 otherwise; the column is relative rank.
     */
    public static final int[][] stepBonuses = { { 5, 10, 20, 55, 55, 100, 80 }, { -10, 5, -10, 5, 25, 40, 30 } };

    public static int evaluatePawns(FairyBoard board, int side, Position position, ScoreState state) {
        position.update();
        int enemy = side ^ 1;
        int forward = Directions.step(side);
        int back = -forward;
        // remaining drives the loop and is consumed by it, while pawns holds the same set for
        // lookups inside the loop.
        Int128 remaining = position.occupancy[side].and(position.pieceMasks[1]);
        Int128 pawns = position.occupancy[side].and(position.pieceMasks[1]);
        Int128 enemyPawns = position.pieces(enemy, 1);
        Int128 enemyControl = board.orthogonalPieceMoves(enemy, enemyPawns);
        state.slotsA[side].clear();
        state.offsets[side] = 120;
        state.slotsB[side] = board.jumpAttacks(side, pawns);
        state.slotsC[side] = new Int128(state.slotsB[side]);
        int previousIndex = state.index;
        // Counts the pawns whose next square holds an enemy pawn or an enemy-controlled square,
        // and adds the count to the earlier index. For example, 2 such pawns after an index of 3
        // give 5, so the total builds up across calls for both sides.
        state.index = pawns.shift(board, forward).and(enemyPawns.or(enemyControl)).count() + previousIndex;
        int score = 0;

        // Visits each pawn of the side, removing it from the remaining set
        while (remaining.any()) {
            int square = FairyBoard.popLowestBit(remaining);
            int rank = Counter.relativeRank(side, square, position.context.maxRank);
            Int128 opposing = enemyPawns.and(board.upperBoundMask(side, square).and(board.fileMaskOfSquare(square)));
            int ahead = square + forward;
            Int128 stop;
            // The square ahead can be off the board for a pawn on the last rank, and then stop
            // stays empty instead of indexing attackCache out of range.
            if (Bounds.isOnBoard(ahead)) {
                stop = enemyPawns.and(board.attackCache[ahead]);
            } else {
                stop = FairyBoard.emptyBitboard();
            }
            Int128 front = enemyPawns.and(board.moveMaskFor(side, square));
            Int128 attackers = enemyPawns.and(board.forwardRays.get(side, 1, square));
            Int128 pushAttackers = Counter.relativeRank(enemy, square, position.context.maxRank) > 0
                    ? enemyPawns.and(board.forwardRays.get(side, 1, ahead)) : FairyBoard.emptyBitboard();
            // The rank > 0 guard keeps square - forward on the board; backed is 1 when an own pawn
            // is in attackCache of the square behind.
            int backed = (rank > 0 ? pawns.and(board.attackCache[square - forward]) : FairyBoard.emptyBitboard()).any() ? 1 : 0;
            Int128 neighbours = pawns.and(board.moveSetFor(square));
            Int128 phalanx = neighbours.and(FairyBoard.rankMask(square));
            Int128 supporters;
            if (rank > 0) {
                supporters = neighbours.and(FairyBoard.rankMask(square - forward));
            } else {
                supporters = FairyBoard.emptyBitboard();
            }
            // The penalty applies when the pawn is backed and no own pawn sits one step behind an
            // enemy pawn or an enemy jump-attacked square.
            if (backed != 0 && !pawns.and(enemyPawns.or(board.jumpAttacks(enemy, enemyPawns)).shift(board, back)).any()) {
                score -= 458772;
            }
            int stuck;
            // A pawn is stuck when the square ahead is on the board, no neighbour lies in the
            // enemy's upper-bound region from that square, and front overlaps stop.
            if (Bounds.isOnBoard(ahead) && !neighbours.and(board.upperBoundMask(enemy, ahead)).any() && front.and(stop).any()) {
                stuck = 1;
            } else {
                stuck = 0;
            }
            if (stuck == 0 && !stop.any()) {
                state.slotsC[side].orAssign(board.upperBoundMask(side, square).and(board.moveSetFor(square)));
            }
            boolean candidate;
            // candidate is false only when all three hold: some front pawn is not in attackers,
            // some front pawn is not in pushAttackers or the phalanx is smaller than
            // pushAttackers, and the third clause holds.
            if (front.andNot(attackers).any() && (front.andNot(pushAttackers).any() || phalanx.count() < pushAttackers.count())
                    && (!front.equals(stop) || rank < 4 || !supporters.shift(board, forward).and(enemyPawns.or(enemyControl).not()).any())) {
                candidate = false;
            } else {
                candidate = true;
            }
            if (candidate & !board.upperBoundMask(side, square).and(board.fileMaskOfSquare(square)).and(pawns).any()
                    && Bounds.isOnBoard(ahead) && !position.context.skipStructure) {
                state.slotsA[side].orAssign(board.attackCache[square]);
                Objects.toString(state.slotsA[side]);
            }
            // Example: a phalanx neighbour, no opposing pawn and rank 3 give (1 + 2 - 0) * 11 =
            // 33, and one supporter makes the total 22 + 33 = 55. The packed score then gains (1 *
            // 55 / 4 = 13) << 16, plus 55, which is 852023. Ranks below 2 make the high half
            // negative.
            if (supporters.or(phalanx).any() && !position.context.skipStructure) {
                int[] weights = rankWeights;
                int weight = weights[rank];
                int bonus = ((phalanx.any() ? 1 : 0) + 2 - (opposing.any() ? 1 : 0)) * weight
                        * (rank == 1 && position.context.hasHistory ? 3 : 1);
                int total = supporters.count() * 22 + bonus;
                // When the piece count at index (side << 6) + 1 exceeds a quarter of all occupied
                // squares, the total switches to stepBonuses times the number of supporter and
                // phalanx pawns.
                if (position.pieceCounts[(side << 6) + 1] > position.allOccupied().count() / 4) {
                    total = supporters.or(phalanx).count() * stepBonuses[opposing.any() ? 1 : 0][rank];
                }
                // Mid-game part in the high half, end-game part in the low half
                score += ((rank - 2) * total / 4 << 16) + total;
                int repeatedWeight = weights[rank];
                remaining.toString();
                pawns.toString();
                board.moveSetFor(square).toString();
                neighbours.toString();
                supporters.toString();
                FairyBoard.rankMask(square - forward).toString();
                supporters.count();
            } else {
                int penalty;
                // With no neighbours at all, strict mode triples the base penalty: (1 * 2 + 1) = 3
                // in place of 1.
                if (!neighbours.any()) {
                    if (opposing.any() && (pawns.and(board.moveMaskFor(enemy, square)).any()
                            && !enemyPawns.and(board.moveSetFor(square)).any())) {
                        penalty = ((position.context.strict ? 1 : 0) * 2 + 1) * 3342349;
                    } else {
                        int basePenalty = ((position.context.strict ? 1 : 0) * 2 + 1) * 983043;
                        penalty = 1572877 * (!opposing.any() ? 1 : 0) + basePenalty;
                    }
                    score -= penalty;
                } else if (stuck != 0) {
                    // The stuck penalty always includes the constant and adds 1572877 only when no
                    // enemy pawn opposes the pawn and the file-edge test yields 1.
                    penalty = (!opposing.any() ? 1 : 0) * 1572877
                            * (FairyBoard.FILE_0.or(FairyBoard.FILE_7).and(board.attackCache[square]).not().any() ? 1 : 0)
                            + 1441801;
                    score -= penalty;
                }
            }
            if (!supporters.any()) {
                // An unsupported pawn loses more when more than one enemy pawn attacks it, and more
                // again when it is backed.
                score -= (FairyBoard.hasMultipleBits(attackers) ? 1 : 0) * 3801092 + 3342349 * backed;
            }
            // rank is reset on each pass, so lowering it here only picks the bonusBits entry: rank
            // 4 reads index 0 and rank 5 reads index 1.
            if (stop.any() && rank >= 4) {
                int[] bits = bonusBits;
                rank -= 4;
                score += bits[rank];
            }
        }
        int[] counts = position.pieceCounts;
        int base = side << 6;
        // The score is doubled when the piece counts at base + 0 and base + 1 are equal.
        return counts[base + 0] == counts[base + 1] ? score * 2 : score;
    }

    /**
     * Per-side scratch data: evaluatePawns writes slotsA, slotsB, slotsC, offsets and index, and
     * computeChain reads slotsB.
     */
    public static final class ScoreState {
        public int[] sideValues = new int[2];
        /**
         * Grows with the squares around pawns that count as candidates and are not stopped, unless
         * skipStructure is set.
         */
        public Int128[] slotsA = MathUtil.newSets(2);
        /**
         * Holds the side's pawn jump attacks; computeChain removes the enemy's set from the own
         * pawns it counts.
         */
        public Int128[] slotsB = MathUtil.newSets(2);
        public Int128[] slotsC = MathUtil.newSets(2);
        public int[] offsets = new int[2];
        public int[] limits = new int[2];
        public int[] ranks = new int[2];
        public long signature;
        public int index;

        /**
         * Starts from a fixed base of 327685. For the square's file and its two neighbours, it
         * adds a scoreTableA term for the own pawn and subtracts a scoreTableB or pieceBonus term
         * for the enemy pawn. It then subtracts one edgePenalties entry chosen by the two blocked
         * checks.
         */
        public int computeChain(FairyBoard board, int side, Position position, int square) {
            int enemy = side ^ 1;
            // Keeps pawns from rangeSet(1, 19), minus the enemy's upper-bound region from the
            // square.
            Int128 zone = position.rangeSet(1, 19).and(board.upperBoundMask(enemy, square).not());
            Int128 ownPawns = zone.and(position.occupancy[side].and(this.slotsB[enemy].not()));
            Int128 enemyPawns = zone.and(position.occupancy[enemy]);
            // square % 12 is clamped to [1, maxFile - 1], so the three files checked are centerFile -
            // 1 to centerFile + 1, all on the board. For example, square 0 checks files 0, 1 and 2.
            int centerFile = MathUtil.clamp(square % 12, 1, position.context.maxFile - 1);
            int score = 327685;

            // Checks the file of the square and the files on either side of it
            for (int file = centerFile - 1; file <= centerFile + 1; ++file) {
                Int128 ownOnFile = ownPawns.and(FairyBoard.fileMask(file));
                int ownRank;
                if (ownOnFile.any()) {
                    // ownRank is the relative rank of the own pawn picked by leadingZeroIndex, or
                    // 0 when the file has no own pawn.
                    ownRank = Counter.relativeRank(side, FairyBoard.leadingZeroIndex(enemy, ownOnFile), position.context.maxRank);
                } else {
                    ownRank = 0;
                }

                Int128 enemyOnFile = enemyPawns.and(FairyBoard.fileMask(file));
                int enemyRank;
                if (enemyOnFile.any()) {
                    enemyRank = Counter.relativeRank(side, FairyBoard.leadingZeroIndex(enemy, enemyOnFile), position.context.maxRank);
                } else {
                    enemyRank = 0;
                }

                // Capping at 3 keeps the row index within the four rows of scoreTableA and
                // scoreTableB.
                int edge = Math.min(Clamp.distanceToEdge(file, position.context.maxFile), 3);
                int shelter = 0 + MathUtil.lookup(scoreTableA, edge, ownRank);
                int weight = 1;
                // With hasHistory set, an own pawn on relative rank 0 or 1 counts double.
                if (position.context.hasHistory && ownRank <= 1) {
                    ++weight;
                }

                weight += 0;
                position.refreshCache();
                score += shelter * weight;
                // When the own pawn is one rank behind the enemy pawn, pieceBonus replaces the
                // table term. An enemyRank of 7 or more subtracts nothing.
                if (MathUtil.isPositive(ownRank) && ownRank == enemyRank - 1) {
                    score -= enemyRank < pieceBonus.length ? pieceBonus[enemyRank] : 0;
                } else {
                    score -= 0 + MathUtil.lookup(Evaluator.scoreTableB, edge, enemyRank);
                }
            }

            score -= edgePenalties[position.isBlocked(board, side, square) ? 1 : 0][position.isBlocked(board, enemy, square) ? 1 : 0];
            return score;
        }
    }

}
