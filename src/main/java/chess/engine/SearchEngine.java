/*
 * Picks a move for a session's position by running iterative-deepening negamax under each root
 * move, then adding seeded random noise to the scores of the last completed depth and taking the
 * highest. The inner Search binds the session's position, tables, evaluator, keys and shared
 * history, and walks the tree by applying and unmaking moves on that one position, so every apply
 * must be matched by an unmake in reverse order. The deadline is checked inside negamax, and an
 * iteration past depth 1 that it interrupts is thrown away. Stored entries are reused to cut
 * subtrees already searched deeply enough.
 */
package chess.engine;

import java.util.Comparator;
import java.util.List;
import java.util.Random;

import scoring.PurchaseRequests;

/**
 * Searches a session's position for the best move: negamax with alpha-beta and iterative
 * deepening, bounded by a depth and a time, scored with the evaluator's tables. It keeps nothing
 * of a search but what it stores in the context's history, so one engine serves every thread.
 */
public class SearchEngine {
    /**
     * INFINITE lies above every score, mate scores included, so it serves as the open window edge.
     */
    public static final int INFINITE = 100000;
    /**
     * A mover with no legal move scores -MATE + ply, so a nearer loss scores lower for the mover.
     */
    public static final int MATE = 32000;
    /**
     * EXACT, LOWER and UPPER mark a stored score as the true value, as a lower bound after a
     * cutoff, or as an upper bound when no move beat alpha.
     */
    public static final int EXACT = 0;
    public static final int LOWER = 1;
    public static final int UPPER = 2;

    /** A transposition-table entry, and a root move's result. */
    public static final class Entry {
        public long key;
        public int move;
        public int score;
        public int depth;
        public int bound;
    }

    /** How far and how well to search. */
    public static final class Limits {
        public final int maxDepth;
        public final long thinkingMillis;
        /**
         * noise is the half-width of the uniform offset added to each root score, and it also
         * widens the window that root moves are searched with.
         */
        public final int noise;
        /**
         * randomMovePercent is the chance, out of 100, that a random legal root move is returned
         * with no search.
         */
        public final int randomMovePercent;
        /**
         * The seed fixes the sequence of random draws, so the random-move roll and the noise
         * offsets repeat for the same seed.
         */
        public final long seed;

        public Limits(int maxDepth, long thinkingMillis, int noise, int randomMovePercent, long seed) {
            this.maxDepth = maxDepth;
            this.thinkingMillis = thinkingMillis;
            this.noise = noise;
            this.randomMovePercent = randomMovePercent;
            this.seed = seed;
        }
    }

    /** The chosen move (0 if there is none). */
    public static final class Result {
        public final int move;

        public Result(int move) {
            this.move = move;
        }
    }

    /** Searches the session's position, which it changes while it searches: give it a copy. */
    public Result search(GameSession session, Limits limits) {
        // The deadline is absolute and is taken once here; negamax compares the clock against it.
        Search search = new Search(session, System.currentTimeMillis() + limits.thinkingMillis);
        List<ExtMove> root = search.legalMoves();
        if (root.isEmpty()) {
            return new Result(0);
        }
        Random random = new Random(limits.seed);
        // Example: with randomMovePercent 10, rolls 0 to 9 return a uniformly drawn root move; 0
        // never does this and 100 always does.
        if (random.nextInt(100) < limits.randomMovePercent) {
            return new Result(root.get(random.nextInt(root.size())).move);
        }
        // If maxDepth is below 1, no iteration runs and every score stays 0, so only the noise
        // picks the move.
        int[] scores = new int[root.size()];
        for (int d = 1; d <= limits.maxDepth; d++) {
            int[] current = new int[root.size()];
            int best = -INFINITE;
            for (int i = 0; i < root.size(); i++) {
                int move = root.get(i).move;
                search.position.applyMove(search.tables, search.evaluator, search.keys, move, null);
                // Moves that cannot come within twice the noise of the best are only bounded.
                int alpha = Math.max(best - 2 * limits.noise - 1, -INFINITE);
                // Example: with best at 50 and noise 10, alpha is 29; a move held to 29 or less
                // gains at most 10 from noise, and best loses at most 10, so the bound alone shows
                // it can't win.
                current[i] = -search.negamax(d - 1, -INFINITE, -alpha, 1);
                // Unmaking before the next root move puts the shared position back where it was at
                // the root.
                search.position.unmakeMove(search.tables, search.evaluator, move);
                best = Math.max(best, current[i]);
                // Depth 1 always runs through every root move, even past the deadline; children
                // cut off by the stop return 0.
                if (d > 1 && search.stopped) {
                    break;
                }
            }
            if (d > 1 && search.stopped) {
                break;
            }
            // Only a completed depth replaces scores, so a partial iteration never mixes into the
            // choice.
            scores = current;
            // A best score within maxDepth + 1 of MATE means a mate was found, and deeper
            // iterations stop.
            if (Math.abs(best) >= MATE - limits.maxDepth - 1) {
                break;
            }
        }
        int chosen = 0;
        int chosenScore = -INFINITE;
        for (int i = 0; i < root.size(); i++) {
            // Each score gets a uniform offset in [-noise, noise]; because a tie needs a strictly
            // greater value, the earliest of equal scores wins.
            int noisy = scores[i] + (limits.noise > 0 ? random.nextInt(2 * limits.noise + 1) - limits.noise : 0);
            if (noisy > chosenScore) {
                chosenScore = noisy;
                chosen = i;
            }
        }
        return new Result(root.get(chosen).move);
    }

    /** The state of one search. */
    static final class Search {
        /**
         * The position is changed in place as moves are tried, while the history is shared with
         * other searches.
         */
        final Position position;
        final FairyBoard tables;
        final PositionEvaluator evaluator;
        final Position.ZobristKeys keys;
        final TranspositionHistory history;
        final long deadline;
        /**
         * nodes counts negamax calls and paces the clock check; once stopped is set, every later
         * call returns 0.
         */
        long nodes;
        boolean stopped;

        Search(GameSession session, long deadline) {
            this.position = session.engine;
            this.tables = session.position.attackTables;
            this.evaluator = session.position.moveTable;
            this.keys = session.position.zobrist;
            this.history = session.position.history;
            this.deadline = deadline;
        }

        List<ExtMove> legalMoves() {
            return MoveGenerator.generate(tables, evaluator, keys, 6, position);
        }

        int negamax(int depth, int alpha, int beta, int ply) {
            // The clock is read only on every 256th node, so a search can run up to 255 nodes past
            // the deadline.
            if ((++nodes & 255) == 0 && System.currentTimeMillis() > deadline) {
                stopped = true;
            }
            if (stopped) {
                // The 0 returned after a stop is never used, because every caller checks stopped
                // first.
                return 0;
            }
            // A game end is tested before repetition and depth, so a finished game returns its end
            // score even at depth 0.
            Position.GameEnd end = position.checkInfo(tables, evaluator, keys, ply);
            if (end.gameEnded) {
                return end.score;
            }
            // A repeated position is scored as a draw.
            if (repeated()) {
                return 0;
            }
            if (depth == 0) {
                // The static score is taken from side 0's view and negated for side 1, since
                // negamax needs the mover's view.
                int score = PurchaseRequests.mg(position.psq);
                return position.sideToMove == 0 ? score : -score;
            }
            long key = position.state.key;
            // A stored entry's move is always used for ordering, but its score is returned only
            // when the entry was searched at least this deep and its bound settles the current
            // window.
            Entry entry = history.probe(key);
            int hashMove = 0;
            if (entry != null) {
                hashMove = entry.move;
                if (entry.depth >= depth && (entry.bound == EXACT
                        || entry.bound == LOWER && entry.score >= beta
                        || entry.bound == UPPER && entry.score <= alpha)) {
                    return entry.score;
                }
            }
            List<ExtMove> moves = legalMoves();
            if (moves.isEmpty()) {
                // Example: an empty move list at ply 3 scores -31997, which beats -31995 at ply 5
                // for the side that delivers mate.
                return -MATE + ply;
            }
            order(moves, hashMove);
            int best = -INFINITE;
            int bestMove = 0;
            // startAlpha keeps the original lower edge of the window, so the result can be classed
            // after alpha has risen.
            int startAlpha = alpha;
            for (ExtMove extMove : moves) {
                position.applyMove(tables, evaluator, keys, extMove.move, null);
                int score = -negamax(depth - 1, -beta, -alpha, ply + 1);
                position.unmakeMove(tables, evaluator, extMove.move);
                if (stopped) {
                    // A stopped subtree gives a score that can't be trusted, so the node returns
                    // before storing anything.
                    return 0;
                }
                if (score > best) {
                    best = score;
                    bestMove = extMove.move;
                }
                alpha = Math.max(alpha, score);
                // A cutoff skips the remaining moves, so best is then only a lower bound.
                if (alpha >= beta) {
                    break;
                }
            }
            Entry stored = new Entry();
            stored.key = key;
            stored.move = bestMove;
            stored.score = best;
            stored.depth = depth;
            // Example: with the window (10, 20), best 5 is stored as UPPER, best 25 as LOWER and
            // best 15 as EXACT.
            stored.bound = best <= startAlpha ? UPPER : best >= beta ? LOWER : EXACT;
            history.store(stored);
            return best;
        }

        /** Whether the position stood before with the same side to move. */
        boolean repeated() {
            // The walk starts two states back and steps two at a time, so it goes back to the
            // first state of the chain.
            Position.State state = position.state.previous == null ? null : position.state.previous.previous;
            for (; state != null; state = state.previous == null ? null : state.previous.previous) {
                if (state.key == position.state.key) {
                    return true;
                }
            }
            return false;
        }

        /** The hash move first, then captures, promotions, quiet moves and drops. */
        void order(List<ExtMove> moves, int hashMove) {
            for (ExtMove extMove : moves) {
                int move = extMove.move;
                // The mask keeps bits 14 to 17 of the move; the move's low seven bits index the
                // board, and a move whose square there is occupied ranks with the captures.
                int type = move & 0x3C000;
                extMove.value = move == hashMove ? 0
                        : type == 65536 ? 4
                        : position.board[move & 127] != 0 ? 1
                        : type == 81920 ? 2 : 3;
            }
            moves.sort(Comparator.comparingInt(extMove -> extMove.value));
        }
    }
}
