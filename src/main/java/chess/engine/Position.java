/*
 * Holds a position twice over: as a 120-square mailbox of piece codes (side << 6 | type, 0 for
 * empty, square rank * 12 + file) and as Int128 sets by side and by type, plus counts, hand counts
 * and the running score psq. putPiece, removePiece, addToHand and removeFromHand change these
 * together and keep them in step. applyMove pushes a State, moves pieces, flips the side, rebuilds
 * the keys and sets the check data; unmakeMove works the move backwards from what that State
 * recorded and then pops it. Type 63 is treated as the royal piece.
 */
package chess.engine;

/**
 * A position on the 12 × 10 board: pieces by square, side and type, pieces in hand, the side to
 * move and the chain of states that moves leave behind.
 */
public class Position {
    /**
     * The copy constructor shares this object rather than copying it; promotionTargets, pieceKinds
     * and pieceToChar are read from it.
     */
    public Context context;
    /**
     * Head of the chain: each applied move adds a State whose previous is the old head, and
     * unmakeMove steps back one.
     */
    public State state;
    public GameState.PositionState worker;
    public int sideToMove;
    public int gamePly;
    public boolean chess960;
    public boolean tsumeMode;
    /**
     * Example: a side 1 piece of type 2 on rank 3, file 4 sits at square 40 with code 66.
     */
    public int[] board = new int[120];
    /**
     * putPiece changes these objects in place with orAssign, which is why the copy constructor
     * gives each copy its own Int128 objects.
     */
    public Int128[] occupancy = {new Int128(0L), new Int128(0L)};
    /**
     * Index 0 holds the union of all pieces and is kept alongside each type's own mask.
     */
    public Int128[] pieceMasks = MathUtil.newSets(64);
    /**
     * Indexed by piece code; no piece has type 0, so slots 0 and 64 hold the totals of side 0 and
     * side 1.
     */
    public int[] pieceCounts = new int[128];
    public int[][] pieceCountInHand = new int[2][64];
    public Int128 promotedPieces = new Int128(0L);
    /**
     * For a promoted piece, the full code it had before promoting; 0 on every other square.
     */
    public int[] unpromotedBoard = new int[120];
    /**
     * Both arrays are indexed by the right's bit value 1, 2, 4 or 8, as setCastlingRight computes
     * it.
     */
    public int[] castlingRookSquare = new int[16];
    public Int128[] castlingPath = MathUtil.newSets(16);
    /** The running packed score of the pieces on the board and in hand. */
    public int psq;

    public Position() {
    }

    /** A deep copy; the current state is copied and shares its earlier states. */
    public Position(Position o) {
        context = o.context;
        state = new State(o.state);
        worker = o.worker;
        sideToMove = o.sideToMove;
        gamePly = o.gamePly;
        chess960 = o.chess960;
        tsumeMode = o.tsumeMode;
        board = o.board.clone();
        occupancy = new Int128[] {new Int128(o.occupancy[0]), new Int128(o.occupancy[1])};
        for (int pt = 0; pt < 64; pt++) {
            pieceMasks[pt] = new Int128(o.pieceMasks[pt]);
        }
        pieceCounts = o.pieceCounts.clone();
        pieceCountInHand = new int[][] {o.pieceCountInHand[0].clone(), o.pieceCountInHand[1].clone()};
        promotedPieces = new Int128(o.promotedPieces);
        unpromotedBoard = o.unpromotedBoard.clone();
        castlingRookSquare = o.castlingRookSquare.clone();
        for (int cr = 0; cr < 16; cr++) {
            castlingPath[cr] = new Int128(o.castlingPath[cr]);
        }
        psq = o.psq;
    }

    /**
     * Returns a copy, so callers such as updateKeys may use it up without touching pieceMasks[0].
     */
    public Int128 allOccupied() {
        return new Int128(pieceMasks[0]);
    }

    public Int128 pieces(int side, int pt) {
        return occupancy[side].and(pieceMasks[pt]);
    }

    public int pieceCount(int side, int pt) {
        // Example: side 1 with type 2 reads slot 66; type 0 gives the side's total.
        return pieceCounts[(side << 6) + pt];
    }

    /** The lowest square of the side's pieces of type pt, or 120 if there is none. */
    public int squareOf(int pt, int side) {
        Int128 bits = pieces(side, pt);
        return bits.any() ? FairyBoard.lowestBitIndex(bits) : 120;
    }

    /** Whether the side holds a piece of type pt in hand; type 0 asks for any piece. */
    public boolean hasPiece(int side, int pt) {
        return pieceCountInHand[side][pt] > 0;
    }

    public int promotedPieceType(int pt) {
        return context.promotionTargets[pt];
    }

    public boolean canCastle(int cr) {
        // Any bit of cr counts, so canCastle(3) is true while side 0 keeps either of its rights.
        return (state.castlingRights & cr) != 0;
    }

    public int castlingRank(int side) {
        return side == 0 ? 0 : context.maxRank;
    }

    /** The squares of the variant's board: files 0..maxFile by ranks 0..maxRank. */
    public Int128 boardSquares(FairyBoard b) {
        return b.blockerFilter.get(context.maxFile, context.maxRank);
    }

    public Int128 slideMask(FairyBoard b, int side, int pt) {
        return boardSquares(b);
    }

    /** Where a piece may be dropped: any square of the board. */
    public Int128 dropMask(FairyBoard b, int side, int pt) {
        return boardSquares(b);
    }

    /** Where a piece on sq captures. */
    public Int128 moveTargets(FairyBoard b, int side, int pt, int sq) {
        return b.rayAttacks(side, pt, sq, allOccupied()).and(slideMask(b, side, pt));
    }

    /** Where a piece on sq moves without capturing. */
    public Int128 quietTargets(FairyBoard b, int side, int pt, int sq) {
        return b.sliderAttacks(side, pt, sq, allOccupied()).and(slideMask(b, side, pt));
    }

    /** The pieces of side that attack sq. */
    public Int128 attackersTo(FairyBoard b, int sq, int side) {
        // Looks from sq with the attacks of a type pt piece of the other colour and keeps the
        // squares holding side's type pt pieces; only types in pieceKinds are tried, and pieces of
        // both sides block.
        Int128 attackers = new Int128(0L);
        for (int pt : context.pieceKinds) {
            attackers.orAssign(b.rayAttacks(side ^ 1, pt, sq, allOccupied()).and(pieces(side, pt)));
        }
        return attackers;
    }

    public void pushUndo() {
    }

    public void popUndo() {
    }

    public void restore() {
    }

    public void update() {
    }

    public void refreshCache() {
    }

    public void refresh() {
    }

    public void clearCaches() {
    }

    public Int128 rangeSet(int pt1, int pt2) {
        return pieceMasks[pt1].or(pieceMasks[pt2]);
    }

    /** Whether no own type-1 pawn stands on the file of sq. */
    public boolean isBlocked(FairyBoard b, int side, int sq) {
        return !pieces(side, 1).and(b.fileMaskOfSquare(sq)).any();
    }

    public void putPiece(FairyBoard b, PositionEvaluator e, int pc, int sq, boolean promoted, int unpromotedPc) {
        // pc must be a code side << 6 | type, and sq must be empty: nothing is removed first, so
        // an occupied square would keep the old piece's bits and counts.
        int side = pc >> 6;
        int pt = pc & 63;
        Int128 bit = b.attackCache[sq];
        board[sq] = pc;
        occupancy[side].orAssign(bit);
        pieceMasks[pt].orAssign(bit);
        pieceMasks[0].orAssign(bit);
        pieceCounts[pc]++;
        pieceCounts[side << 6]++;
        if (promoted) {
            promotedPieces.orAssign(bit);
            unpromotedBoard[sq] = unpromotedPc;
        } else {
            promotedPieces = promotedPieces.andNot(bit);
            unpromotedBoard[sq] = 0;
        }
        // psq gains the table entry for this code and square, and removePiece subtracts the same
        // entry, so putting a piece and removing it leaves psq unchanged.
        psq += e.evalTable[pc][sq];
    }

    private void removePiece(FairyBoard b, PositionEvaluator e, int sq) {
        // sq must hold a piece: its code is read from board before being zeroed, and its promotion
        // record is dropped as well.
        int pc = board[sq];
        int side = pc >> 6;
        Int128 bit = b.attackCache[sq];
        board[sq] = 0;
        occupancy[side] = occupancy[side].andNot(bit);
        pieceMasks[pc & 63] = pieceMasks[pc & 63].andNot(bit);
        pieceMasks[0] = pieceMasks[0].andNot(bit);
        pieceCounts[pc]--;
        pieceCounts[side << 6]--;
        promotedPieces = promotedPieces.andNot(bit);
        unpromotedBoard[sq] = 0;
        psq -= e.evalTable[pc][sq];
    }

    public void addToHand(PositionEvaluator e, int pc) {
        // Slot 0 of the side's row counts all of its hand pieces, and evalTable column 120 is the
        // hand's score entry. Example: code 83 raises pieceCountInHand[1][19] and [1][0].
        pieceCountInHand[pc >> 6][pc & 63]++;
        pieceCountInHand[pc >> 6][0]++;
        psq += e.evalTable[pc][120];
    }

    private void removeFromHand(PositionEvaluator e, int pc) {
        pieceCountInHand[pc >> 6][pc & 63]--;
        pieceCountInHand[pc >> 6][0]--;
        psq -= e.evalTable[pc][120];
    }

    public void setCastlingRight(FairyBoard b, int side, int rookSq) {
        // state.castlingKingSquare[side] must be set first, since its default, 120, is not a board
        // square.
        int kingSq = state.castlingKingSquare[side];
        // Example: side 0 with the king on 4 and the rook on 7 gets right 1, and with the rook on
        // 0 gets 2; side 1 gets 4 or 8 the same way.
        int cr = (side == 0 ? 1 : 4) << (kingSq < rookSq ? 0 : 1);
        state.castlingRights |= cr;
        castlingRookSquare[cr] = rookSq;
        castlingPath[cr] = b.directTable.get(kingSq, rookSq).andNot(b.attackCache[kingSq]).andNot(b.attackCache[rookSq]);
    }

    /** Makes a move; undo is not used, since unmakeMove needs only the move and the state chain. */
    public void applyMove(FairyBoard b, PositionEvaluator e, Position.ZobristKeys z, int move, MoveUndo undo) {
        // The new State starts as a copy of the current one and is linked behind it; its capture
        // fields are zeroed so that unmakeMove sees only this move's capture, and 120 means no en
        // passant square.
        State ns = new State(state);
        ns.previous = state;
        ns.move = move;
        ns.rule50++;
        ns.pliesFromNull++;
        ns.epSquare = 120;
        ns.capturedPiece = 0;
        ns.capturedPromoted = false;
        ns.capturedUnpromoted = 0;
        ns.capturedHandType = 0;
        // state must point at ns before updateKeys, which writes through state.
        state = ns;
        int us = sideToMove;
        // Move layout: to in bits 0..6, from in bits 7..13 and the type under mask 0x3C000; for a
        // drop, the type put down is in bits 18..23 and the type taken from hand in bits 24..29.
        int type = move & 0x3C000;
        int to = move & 127;
        if (type == 65536) {
            removeFromHand(e, (us << 6) | ((move >>> 24) & 63));
            putPiece(b, e, (us << 6) | ((move >>> 18) & 63), to, false, 0);
        } else {
            int from = (move >>> 7) & 127;
            int pc = board[from];
            if (board[to] != 0) {
                // The capture details are saved before removePiece, which clears the square's
                // promotion record.
                int captured = board[to];
                ns.capturedPiece = captured;
                ns.capturedPromoted = promotedPieces.and(b.attackCache[to]).any();
                ns.capturedUnpromoted = unpromotedBoard[to];
                removePiece(b, e, to);
                if (context.capturesToHand && (captured & 63) != 63) {
                    // A promoted piece goes to hand as the piece it was, so a hen returns as a chick.
                    int handType = ns.capturedUnpromoted != 0 ? ns.capturedUnpromoted & 63 : unpromotedType(captured & 63);
                    // Example with the shogiBase targets: a captured 22 with no record gives
                    // unpromotedType(22) = 19; a type that nothing promotes to gives 0 and so
                    // keeps its own type.
                    if (handType == 0) {
                        handType = captured & 63;
                    }
                    ns.capturedHandType = handType;
                    // The piece joins the capturer's hand under side bits us; type 63 pieces never
                    // go to hand.
                    addToHand(e, (us << 6) | handType);
                }
                ns.rule50 = 0;
            }
            // A plain move carries the piece's promotion record with it, read before removePiece
            // clears it.
            boolean promoted = promotedPieces.and(b.attackCache[from]).any();
            int unpromoted = unpromotedBoard[from];
            removePiece(b, e, from);
            if (type == 81920) {
                // The promoted piece is put as the target type for us and records the full
                // original code pc as its unpromoted form.
                putPiece(b, e, (us << 6) | context.promotionTargets[pc & 63], to, true, pc);
            } else {
                putPiece(b, e, pc, to, promoted, unpromoted);
            }
        }
        sideToMove ^= 1;
        gamePly++;
        updateKeys(b, e, z);
        int lionSq = squareOf(63, sideToMove);
        // checkers are the mover's pieces that attack the type 63 piece of the side now to move;
        // the set is empty if that side has none.
        ns.checkers = lionSq == 120 ? new Int128(0L) : attackersTo(b, lionSq, sideToMove ^ 1);
        setCheckInfo(b, ns);
    }

    /** The type that promotes to pt, or 0 if none does. */
    private int unpromotedType(int pt) {
        // Returns the lowest type whose target is pt. Example: with promotionTargets[19] = 22,
        // unpromotedType(22) is 19 and unpromotedType(19) is 0.
        for (int t = 1; t < 64; t++) {
            if (context.promotionTargets[t] == pt) {
                return t;
            }
        }
        return 0;
    }

    /** Takes back the move that made the current state. */
    public void unmakeMove(FairyBoard b, PositionEvaluator e, int move) {
        // move must be the one recorded by the current state, with nothing changed since; the side
        // is flipped first so that us is the side that made the move.
        sideToMove ^= 1;
        gamePly--;
        int us = sideToMove;
        int to = move & 127;
        if ((move & 0x3C000) == 65536) {
            removePiece(b, e, to);
            addToHand(e, (us << 6) | ((move >>> 24) & 63));
        } else {
            int from = (move >>> 7) & 127;
            int pc = board[to];
            boolean promoted = promotedPieces.and(b.attackCache[to]).any();
            int unpromoted = unpromotedBoard[to];
            removePiece(b, e, to);
            if ((move & 0x3C000) == 81920) {
                // The recorded code is restored if there is one; otherwise the unpromoted type is
                // derived and given us's side bits. The piece goes back unpromoted either way.
                putPiece(b, e, unpromoted != 0 ? unpromoted : (us << 6) | unpromotedType(pc & 63), from, false, 0);
            } else {
                putPiece(b, e, pc, from, promoted, unpromoted);
            }
            // The moved piece has already left to, so the captured piece can be put back there,
            // after the capturer gives back the hand piece it gained.
            if (state.capturedPiece != 0) {
                if (state.capturedHandType != 0) {
                    removeFromHand(e, (us << 6) | state.capturedHandType);
                }
                putPiece(b, e, state.capturedPiece, to, state.capturedPromoted, state.capturedUnpromoted);
            }
        }
        // Popping brings back the keys and check data held by the earlier State, so no key work is
        // needed.
        state = state.previous;
    }

    /** Recomputes the keys and material of the current state, as a new position sets them. */
    private void updateKeys(FairyBoard b, PositionEvaluator e, Position.ZobristKeys z) {
        // Visits every piece once: key XORs the piece-square keys, pawnKey starts from noPawns and
        // takes type 1 pieces, and nonPawnMaterial sums scores[0][pc] per side for types other
        // than 1 and 63.
        state.key = 0L;
        state.materialKey = 0L;
        state.pawnKey = z.noPawns;
        state.nonPawnMaterial = new int[2];
        // The loop has no update step, so it depends on popLowestBit taking a bit out of bb; bb is
        // a copy from allOccupied.
        for (Int128 bb = allOccupied(); bb.any(); ) {
            int sq = FairyBoard.popLowestBit(bb);
            int pc = board[sq];
            state.key ^= z.pieceSquareKeys[pc][sq];
            if ((pc & 63) == 1) {
                state.pawnKey ^= z.pieceSquareKeys[pc][sq];
            } else if ((pc & 63) != 63) {
                state.nonPawnMaterial[pc >> 6] += e.scores[0][pc];
            }
        }
        if (state.epSquare != 120) {
            state.key ^= z.enpassant[state.epSquare % 12];
        }
        if (sideToMove == 1) {
            state.key ^= z.sideToMoveKey;
        }
        state.key ^= z.castlingKeys[state.castlingRights];
        for (int side = 0; side <= 1; side++) {
            for (int pt = 1; pt <= 63; pt++) {
                int pc = (side << 6) + pt;
                // materialKey uses counts, not squares: two pieces of code 2 XOR in
                // pieceSquareKeys[2][0] and [2][1] wherever they stand.
                for (int k = 0; k < pieceCounts[pc]; k++) {
                    state.materialKey ^= z.pieceSquareKeys[pc][k];
                }
                if (context.pieceDrops) {
                    // With drops on, each code's count in hand picks one inHand key, a count of 0
                    // included.
                    state.key ^= z.inHand[pc][pieceCountInHand[side][pt]];
                }
            }
        }
    }

    /** A move is legal when it leaves the mover's lion unattacked. */
    public boolean isLegal(FairyBoard b, PositionEvaluator e, Position.ZobristKeys z, int move) {
        // us is read before applyMove flips the side; the move is then unmade, so the position
        // ends as it began, and a side with no type 63 piece always has its move counted as legal.
        int us = sideToMove;
        applyMove(b, e, z, move, null);
        int lionSq = squareOf(63, us);
        boolean legal = lionSq == 120 || !attackersTo(b, lionSq, us ^ 1).any();
        unmakeMove(b, e, move);
        return legal;
    }

    /** The squares from which each type of piece of the side to move attacks the other lion. */
    public void setCheckInfo(FairyBoard b, State st) {
        int them = sideToMove ^ 1;
        int lionSq = squareOf(63, them);
        // New objects are assigned rather than old ones changed, so a State copied earlier, which
        // shares the old Int128 elements, keeps its values.
        st.pinners = new Int128[] {new Int128(0L), new Int128(0L)};
        st.pieces = new Int128(0L);
        st.checkSquares = MathUtil.newSets(64);
        if (lionSq != 120) {
            for (int pt : context.pieceKinds) {
                st.checkSquares[pt] = b.rayAttacks(them, pt, lionSq, allOccupied());
            }
        }
    }

    /** Whether the game ends here without a move: a missing lion, or a lion that reached its last rank. */
    public GameEnd checkInfo(FairyBoard b, PositionEvaluator e, Position.ZobristKeys z, int ply) {
        if (context.pieceKinds.contains(63)) {
            // Scores are from the side to move and shifted by ply, so a quicker win scores higher:
            // lacking its own type 63 piece at ply 3 gives -31997.
            if (pieceCount(sideToMove, 63) == 0) {
                return new GameEnd(true, -32000 + ply);
            }
            if (pieceCount(sideToMove ^ 1, 63) == 0) {
                return new GameEnd(true, 32000 - ply);
            }
        }
        int them = sideToMove ^ 1;
        Int128 region = them == 0 ? context.whitePromotionZone : context.blackPromotionZone;
        // The side that just moved wins if its piece of type kingSquare stands inside its zone on
        // the board.
        if (region != null && pieces(them, context.kingSquare).and(region).and(boardSquares(b)).any()) {
            return new GameEnd(true, -32000 + ply);
        }
        return new GameEnd(false, 0);
    }

    /** As checkInfo, and a draw when the position stands for the nFoldRule-th time. */
    public GameEnd checkGameEnd(FairyBoard b, PositionEvaluator e, Position.ZobristKeys z, int ply) {
        GameEnd end = checkInfo(b, e, z, ply);
        if (end.gameEnded) {
            return end;
        }
        int occurrences = 1;
        // Steps back two states at a time, so only positions with the same side to move are
        // compared, and stops at the start of the chain. Example with nFoldRule 3: two earlier
        // equal keys make three occurrences and a draw scored 0.
        for (State st = state.previous == null ? null : state.previous.previous; st != null; st = st.previous == null ? null : st.previous.previous) {
            if (st.key == state.key && ++occurrences >= context.nFoldRule) {
                return new GameEnd(true, 0);
            }
        }
        return end;
    }

    /** Pieces never leave a game where captures go to hand. */
    public static boolean hasInsufficientMaterial(FairyBoard b, Position p, int side) {
        // Otherwise the result is true when every piece the side has on the board is of type 63,
        // or it has none.
        return !p.context.capturesToHand && p.pieceCount(side, 0) == p.pieceCount(side, 63);
    }

    public int checkmateValue(PositionEvaluator e) {
        return -32000;
    }

    public int stalemateValue(FairyBoard b) {
        return context.stalemateValue;
    }

    public int countingResult() {
        return 0;
    }

    public static int bucketOf(long key) {
        // Keeps the low 16 bits, 0..65535; key 0x12345 gives 0x2345.
        return (int) (key & 0xFFFF);
    }

    /** The position as text: ranks from the top, pieces in hand, side to move, rule50 and move number. */
    public String fen(FairyBoard b, boolean sfen, boolean showPromoted, int countStarted, String holdings) {
        StringBuilder text = new StringBuilder();
        // Ranks run from maxRank down and files from 0 to maxFile, each square read at rank * 12 +
        // file; a run of empty squares becomes one number.
        for (int rank = context.maxRank; rank >= 0; rank--) {
            int empty = 0;
            for (int file = 0; file <= context.maxFile; file++) {
                int pc = board[rank * 12 + file];
                if (pc == 0) {
                    empty++;
                    continue;
                }
                if (empty > 0) {
                    text.append(empty);
                    empty = 0;
                }
                text.append(context.pieceToChar.charAt(pc));
                if (showPromoted && promotedPieces.and(b.attackCache[rank * 12 + file]).any()) {
                    text.append('~');
                }
            }
            if (empty > 0) {
                text.append(empty);
            }
            if (rank > 0) {
                text.append('/');
            }
        }
        text.append('[');
        // A holdings string other than - is copied as given; - builds the list from the hand
        // counts, side 0 first, types from 63 down.
        if (!"-".equals(holdings)) {
            text.append(holdings);
        } else {
            for (int side = 0; side <= 1; side++) {
                for (int pt = 63; pt >= 1; pt--) {
                    for (int n = 0; n < pieceCountInHand[side][pt]; n++) {
                        text.append(context.pieceToChar.charAt((side << 6) + pt));
                    }
                }
            }
        }
        // Example: an empty 8 by 8 board, holdings -, no hand pieces, side 0, rule50 0 and gamePly
        // 0 give 8/8/8/8/8/8/8/8[] w 0 1; gamePly 3 makes the last number 2.
        text.append("] ").append(sideToMove == 0 ? 'w' : 'b').append(' ').append(state.rule50).append(' ').append(1 + gamePly / 2);
        return text.toString();
    }

    /** What a move leaves behind, so that it can be taken back. */
    public static class State {
        public State previous;
        public int epSquare = 120;
        public int[] castlingKingSquare = {120, 120};
        public int castlingRights;
        public int rule50;
        public int pliesFromNull;
        public int countingLimit;
        public int countingPly;
        public int move;
        public long key;
        public long materialKey;
        public long pawnKey;
        public int[] nonPawnMaterial = new int[2];
        public Int128 checkers = new Int128(0L);
        public Int128 pieces = new Int128(0L);
        public Int128[] pinners = {new Int128(0L), new Int128(0L)};
        public Int128[] checkSquares = MathUtil.newSets(64);
        /**
         * Filled by applyMove when a move captures; unmakeMove reads them to put the piece back
         * and take the hand piece away.
         */
        public int capturedPiece;
        public boolean capturedPromoted;
        public int capturedUnpromoted;
        public int capturedHandType;

        public State() {
        }

        public State(State o) {
            // previous is copied too; applyMove then points it at the state it copied.
            previous = o.previous;
            epSquare = o.epSquare;
            castlingKingSquare = o.castlingKingSquare.clone();
            castlingRights = o.castlingRights;
            rule50 = o.rule50;
            pliesFromNull = o.pliesFromNull;
            countingLimit = o.countingLimit;
            countingPly = o.countingPly;
            move = o.move;
            key = o.key;
            materialKey = o.materialKey;
            pawnKey = o.pawnKey;
            nonPawnMaterial = o.nonPawnMaterial.clone();
            checkers = new Int128(o.checkers);
            pieces = new Int128(o.pieces);
            // The arrays are cloned, but their Int128 elements are shared with the original.
            pinners = o.pinners.clone();
            checkSquares = o.checkSquares.clone();
            capturedPiece = o.capturedPiece;
            capturedPromoted = o.capturedPromoted;
            capturedUnpromoted = o.capturedUnpromoted;
            capturedHandType = o.capturedHandType;
        }
    }

    /** The random keys that make up a position's hash. */
    public static class ZobristKeys {
        /**
         * Indexed by piece code and square; updateKeys also indexes it by piece count for
         * materialKey.
         */
        public final long[][] pieceSquareKeys = new long[128][120];
        public final long[] enpassant = new long[12];
        public final long[] castlingKeys = new long[16];
        public long sideToMoveKey;
        public long noPawns;
        public final long[][] pocketKeys = new long[2][11];
        /**
         * Indexed by piece code and the number held in hand.
         */
        public final long[][] inHand = new long[128][120];
    }

    /** Whether a game has ended, and its score for the side to move. */
    public static class GameEnd {
        public final boolean gameEnded;
        public final int score;

        public GameEnd(boolean gameEnded, int score) {
            this.gameEnded = gameEnded;
            this.score = score;
        }
    }

    /** Passed to applyMove; unmakeMove needs nothing from it. */
    public static class MoveUndo {
    }
}
