/*
 * Appends encoded moves for the side to move to a caller's list, choosing what to produce by an
 * int mode. Non-legal modes build one destination mask, then emit kind-1 pushes, promotions and
 * captures, moves of the other kinds in ascending kind order, drops, castling and lastly kind-63
 * moves; mode 6 reuses mode 4 or 5 and prunes the list afterwards. Each addMove call first calls
 * position.pushUndo, and the drop loop calls popUndo and restore, so generation changes the
 * position's undo state as it runs.
 */
package chess.engine;

import board.Directions;

import castling.CastlingRights;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import moves.Orientation;

import util.Counter;

public class MoveGenerator {

    /**
     * Each call allocates a new list, so the caller is its only holder.
     */
    public static List generate(FairyBoard board, PositionEvaluator evaluator, Position.ZobristKeys keys, int mode, Position position) {
        List<ExtMove> pseudoMoves = new ArrayList<>();
        generateInto(board, evaluator, keys, mode, position, pseudoMoves);
        return pseudoMoves;
    }

    /**
     * `target` is appended to, never cleared. Mode 6 yields legal moves, mode 4 applies when
     * checkers exist, mode 5 otherwise, mode 1 restricts destinations to opponent squares, and
     * mode 3 restricts to quiet moves filtered by `checkSquares`/`pinners`.
     */
    public static void generateInto(FairyBoard board, PositionEvaluator evaluator, Position.ZobristKeys keys, int mode, Position position, List target) {
        // The pruning loop walks all of target, so entries the caller put there before this call
        // are filtered for legality too.
        if (mode == 6) {
            // generate pseudo-legal moves first, then drop the illegal ones
            if (!position.checkInfo(board, evaluator, keys, 0).gameEnded) {
                // Mode 4 is chosen when any checker exists, mode 5 otherwise; nothing at all is
                // added when checkInfo reports gameEnded.
                generateInto(board, evaluator, keys, position.state.checkers.any() ? 4 : 5, position, target);

                for (Iterator iterator = target.iterator(); iterator.hasNext(); ) {
                    ExtMove extMove = (ExtMove) iterator.next();
                    boolean illegal;
                    if (position.isLegal(board, evaluator, keys, extMove.move)) {
                        int move = extMove.move;
                        // A move that passes isLegal is still dropped when its bits masked by
                        // 0x3c000 equal 65536 and the mover has no piece of the kind held in bits
                        // 24 to 29.
                        illegal = (move & 0x3c000) == 65536 && !position.hasPiece(position.sideToMove, move >> 24 & 63);
                    } else {
                        illegal = true;
                    }
                    if (illegal) {
                        iterator.remove();
                    }
                }
            }
            return;
        }
        int mySide = position.sideToMove;
        boolean quietChecks = mode == 3;
        int ownBase = mySide << 6;
        int kingCountIndex = ownBase + 63;
        // pieceCounts is indexed side * 64 + kind, so side 1's kind-63 count sits at 127. With no
        // kind-63 piece, kingSq is 120 and the kind-63 moves at the end are skipped.
        int kingSq = MathUtil.isNonZero(position.pieceCounts[kingCountIndex]) ? position.squareOf(63, mySide) : 120;

        Int128 destinations = new Int128(0L);
        // If mode 4 has more than one checker outside state.pieces, the whole block below is
        // skipped, destinations stays empty and only kind-63 moves are produced.
        if (mode != 4 || !FairyBoard.hasMultipleBits(position.state.checkers.and(position.state.pieces.not()))) {
            // Mode 4 starts from edgeAttacks between kingSq and the lowest checker; mode 5 takes
            // every non-own square, mode 1 enemy squares, and modes 2, 3 and any other value empty
            // squares.
            if (mode == 4) {
                destinations = board.edgeAttacks(kingSq, FairyBoard.lowestBitIndex(position.state.checkers));
            } else if (mode == 5) {
                destinations = position.occupancy[mySide].not();
            } else if (mode == 1) {
                destinations = position.occupancy[mySide ^ 1];
            } else {
                destinations = position.allOccupied().not();
            }

            if (mode == 4) {
                // Both widenings below can apply; the second runs later and wins, leaving only the
                // checker squares when the forwardStore set of the checker's kind (the low 6 bits
                // of its board entry) meets attackCache of the side's kind-63 square.
                if (position.state.checkers.and(position.state.pieces).any()) {
                    destinations = position.occupancy[mySide].not();
                }

                int square = FairyBoard.lowestBitIndex(position.state.checkers);
                if (board.forwardStore.get(mySide ^ 1, position.board[square] & 63, square).and(board.attackCache[position.squareOf(63, mySide)])
                        .any()) {
                    destinations = position.state.checkers;
                }
            }
            // Every later mask built from destinations is thereby limited to boardSquares.
            destinations = destinations.and(position.boardSquares(board));
            int theirSide = mySide ^ 1;
            int D1 = Directions.step(mySide);
            int D2 = -Directions.step(mySide);
            // D3 and D4 are 13 and 11 for side 0 and negated for side 1; with squares numbered
            // rank * 12 + file, as the ray and file lookups below use, each steps one rank and one
            // file at once for kind-1 captures.
            int D3 = mySide == 0 ? 13 : -13;
            int D4 = mySide == 0 ? 11 : -11;
            // K2 holds squares one backward step from leapSquares, i.e. origins whose D1 step
            // lands there; it is empty when wideMoves is set, which leaves bits empty.
            Int128 K2 = (position.context.wideMoves ? FairyBoard.emptyBitboard()
                    : board.leapSquares(mySide, position.context.promotionRank, position.context.maxRank)
            ).shift(board, D2);
            // K3 keeps squares from lowerBoundMask at doubleStepRankMin but not in the D1-shifted
            // mask at doubleStepRankMax, giving the band where a first push may continue.
            Int128 K3 = board.lowerBoundMask(mySide, Counter.clampedRank(mySide, position.context.doubleStepRankMin, position.context.maxRank)).and(board.lowerBoundMask(mySide, Counter.clampedRank(mySide, position.context.doubleStepRankMax, position.context.maxRank)).shift(board, D1).not());
            // Push targets are empty squares, except that modes 2 and 3 use destinations, and both
            // are cut to slideMask for kind 1.
            Int128 bits2 = (mode != 2 && mode != 3 ? position.allOccupied().not() : destinations).and(position.slideMask(board, mySide, 1));
            // Capture destinations: in mode 4 these are the checkers, or every enemy square when a
            // checker is in `state.pieces`. Mode 1 uses `destinations`, and every other mode uses enemy
            // occupancy.
            Int128 Z = mode == 4 ? position.state.checkers.and(position.state.pieces).any() ? position.occupancy[theirSide] : position.state.checkers : mode == 1 ? destinations : position.occupancy[theirSide];
            Int128 Z2 = Z.and(position.slideMask(board, mySide, 1));
            // bits are own kind-1 pieces whose push reaches leapSquares and go through
            // addCaptures; bits3 are own kind-1 pieces on LOW_56_BITS, or off K2 when inverted,
            // and give plain pushes and captures.
            Int128 bits = position.occupancy[mySide].and(position.pieceMasks[1]).and(K2);
            Int128 bits3 = position.occupancy[mySide].and(position.pieceMasks[1]).and(position.context.inverted ? K2.not() : FairyBoard.LOW_56_BITS);
            if (mode != 1) {
                Int128 singlePushes = bits3.shift(board, D1).and(bits2);
                // A double push needs the first landing square inside K3 and both landing squares
                // in bits2; e.g. origin o emits o + 2*D1 only if o + D1 and o + 2*D1 both pass.
                Int128 doublePushes = position.context.rookStyle ? singlePushes.and(K3).shift(board, D1).and(bits2) : FairyBoard.emptyBitboard();
                if (mode == 4) {
                    singlePushes = singlePushes.and(destinations);
                    doublePushes = doublePushes.and(destinations);
                }
                if (mode == 3 && MathUtil.isNonZero(position.pieceCount(theirSide, 63))) {
                    int opSq = position.squareOf(63, theirSide);
                    Int128 checkers = position.state.pinners[theirSide].and(FairyBoard.fileMask(opSq % 12).not());
                    // Shifting `pinners` squares by the step maps an origin to its destination.
                    // This keeps pushes that either land on `fileAttacks` of the opponent's
                    // kind-63 square or start on a `pinners` square off that square's file, since a
                    // push along the file uncovers nothing.
                    singlePushes = singlePushes.and(board.fileAttacks(theirSide, opSq).or(checkers.shift(board, D1)));
                    doublePushes = doublePushes.and(board.fileAttacks(theirSide, opSq).or(checkers.shift(board, D1 + D1)));
                }

                while (singlePushes.any()) {
                    int to = FairyBoard.popLowestBit(singlePushes);
                    // Origins are recovered from the landing square: to - D1 here, to - 2*D1 for
                    // double pushes.
                    addMove(board, 0, position, target, mySide, to - D1, to, 0);
                }
                while (doublePushes.any()) {
                    int to = FairyBoard.popLowestBit(doublePushes);
                    addMove(board, 0, position, target, mySide, to - D1 - D1, to, 0);
                }
            }
            // These landing squares are computed in every mode, but addCaptures emits nothing
            // outside modes 1, 4 and 5.
            if (bits.any()) {
                Int128 promoLeft = bits.shift(board, D3).and(Z2);
                Int128 promoRight = bits.shift(board, D4).and(Z2);
                Int128 promoPush = bits.shift(board, D1).and(bits2);
                if (mode == 4) {
                    promoPush = promoPush.and(destinations);
                }

                while (promoLeft.any()) {
                    addCaptures(board, mySide, mode, D3, position, target, FairyBoard.popLowestBit(promoLeft));
                }
                while (promoRight.any()) {
                    addCaptures(board, mySide, mode, D4, position, target, FairyBoard.popLowestBit(promoRight));
                }
                while (promoPush.any()) {
                    addCaptures(board, mySide, mode, D1, position, target, FairyBoard.popLowestBit(promoPush));
                }
            }

            // Under wideMoves each own kind-1 piece may become any promotion kind below its limit;
            // a limit of 0 means unlimited, so limit 1 with one such piece already owned skips
            // that kind.
            if (position.context.wideMoves && (mode == 1 || mode == 4 || mode == 5)) {
                Int128 wideKnightLike = position.occupancy[mySide].and(position.pieceMasks[1]);
                // With more than one own kind-1 piece, origins are narrowed to the direction-3
                // forwardRays from the rank-0 squares at file 0 and maxFile, intersected with
                // lowerBoundMask at rank (maxRank - 1) / 2, e.g. rank 3 when maxRank is 7.
                if (position.pieceCounts[ownBase + 1] > 1) {
                    Int128 diag = board.forwardRays.get(mySide, 3, Counter.clampedRank(mySide, 0, position.context.maxRank) * 12 + 0).or(board.forwardRays.get(mySide, 3, Counter.clampedRank(mySide, 0, position.context.maxRank) * 12 + position.context.maxFile));
                    wideKnightLike = wideKnightLike.and(diag.and(board.lowerBoundMask(mySide, Counter.clampedRank(mySide, (position.context.maxRank - 1) / 2, position.context.maxRank))));
                }

                while (wideKnightLike.any()) {
                    int moveOrigin = FairyBoard.popLowestBit(wideKnightLike);
                    for (int pt : position.context.promotionPieces) {
                        if ((!MathUtil.isNonZero(position.context.limits[pt])) || (position.context.limits[pt] > position.pieceCounts[ownBase + pt])) {
                            Int128 moveTarget = position.moveTargets(board, mySide, pt, moveOrigin).and(position.allOccupied().not()).or(board.attackCache[moveOrigin]);
                            if (mode == 4) {
                                moveTarget = moveTarget.and(destinations);
                            }
                            while (moveTarget.any()) {
                                int to = FairyBoard.popLowestBit(moveTarget);
                                // A target is kept only if a pt-kind ray from it, with the
                                // origin's attackCache squares removed from occupancy, reaches no
                                // enemy piece; kept moves use type 49152, carry pt and bypass
                                // addMove.
                                if (!board.rayAttacks(mySide, pt, to, position.allOccupied().andNot(board.attackCache[moveOrigin])).and(position.occupancy[theirSide]).any()) {
                                    target.add(ExtMove.ofMove(Orientation.encode(49152, moveOrigin, to, pt)));
                                }
                            }
                        }
                    }
                }
            }
            // Plain kind-1 captures use bits3 and the two diagonal steps; the origin is to minus
            // the same step.
            if (mode == 1 || mode == 4 || mode == 5) {
                Int128 captureLeft = bits3.shift(board, D3).and(Z2);
                Int128 captureRight = bits3.shift(board, D4).and(Z2);

                while (captureLeft.any()) {
                    int to = FairyBoard.popLowestBit(captureLeft);
                    addMove(board, 0, position, target, mySide, to - D3, to, 0);
                }
                while (captureRight.any()) {
                    int to = FairyBoard.popLowestBit(captureRight);
                    addMove(board, 0, position, target, mySide, to - D4, to, 0);
                }
                int epSquare = position.state.epSquare;
                // Mode 4 skips this block when `destinations` meets `attackCache[epSquare + D1]`.
                if (epSquare != 120 && (mode != 4 || !destinations.and(board.attackCache[epSquare + D1]).any())) {
                    // An epSquare of 120 skips this; origins are own bits3 pieces on
                    // fileAttacks(theirSide, epSquare), each emitted with type 16384 to epSquare.
                    Int128 ep = bits3.and(board.fileAttacks(theirSide, position.state.epSquare));
                    while (ep.any()) {
                        addMove(board, 16384, position, target, mySide, FairyBoard.popLowestBit(ep), position.state.epSquare, 0);
                    }
                }
            }

            // Copying pieceKinds into a TreeSet visits each kind once in ascending order, so
            // output order follows the kind values; kinds 1 and 63 are handled separately.
            for (Iterator iterator = new TreeSet<>(position.context.pieceKinds).iterator(); iterator.hasNext(); ) {
                int pht = (Integer) iterator.next();
                if (pht != 1 && pht != 63) {
                    for (Int128 source = position.occupancy[mySide].and(position.pieceMasks[pht]); source.any(); ) {
                        int ptile = FairyBoard.popLowestBit(source);
                        // Occupied squares from moveTargets and empty ones from quietTargets form
                        // the plain moves, cut to destinations, which in modes 1, 2, 3 and 5
                        // excludes own pieces.
                        Int128 captureTargets = position.moveTargets(board, mySide, pht, ptile).and(position.allOccupied());
                        Int128 quietTargets = position.quietTargets(board, mySide, pht, ptile).and(position.allOccupied().not());
                        Int128 pieceTargets = captureTargets.or(quietTargets).and(destinations);
                        int myType = position.context.promotionTargets[pht];
                        // Promoting variants copy the plain destinations, but only when
                        // `promotionTargets` maps to a kind still under its limit.
                        Int128 promotingTargets = MathUtil.isNonZero(myType) && (!MathUtil.isNonZero(position.context.limits[myType]) || position.context.limits[myType] > position.pieceCounts[ownBase + myType]) ? new Int128(pieceTargets) : FairyBoard.emptyBitboard();
                        Int128 demotingTargets = FairyBoard.emptyBitboard();

                        if (promotingTargets.or(demotingTargets).any()) {
                            Int128 leap = board.leapSquares(mySide, position.context.promotionRank, position.context.maxRank);
                            if (position.context.shogiStyle) {
                                Int128 avoid = leap.and(board.attackCache[ptile]).any() ? FairyBoard.emptyBitboard() : leap.not();
                                pieceTargets = pieceTargets.and(avoid.or(FairyBoard.emptyBitboard()));
                            }
                            // Unless the origin's attackCache meets leapSquares, promotions are
                            // limited to landing inside leapSquares.
                            if (!leap.and(board.attackCache[ptile]).any()) {
                                promotingTargets = promotingTargets.and(leap);
                                demotingTargets = demotingTargets.and(leap);
                            }
                        }

                        if (quietChecks) {
                            // In mode 3 every destination set is narrowed to that kind's
                            // `checkSquares`.
                            pieceTargets = pieceTargets.and(position.state.checkSquares[pht]);
                            if (promotingTargets.any()) {
                                promotingTargets = promotingTargets.and(position.state.checkSquares[position.context.promotionTargets[pht]]);
                            }
                            if (demotingTargets.any()) {
                                demotingTargets = demotingTargets.and(position.state.checkSquares[position.board[ptile] & 63]);
                            }
                        }

                        while (pieceTargets.any()) {
                            int from = ptile;
                            int tbit = FairyBoard.popLowestBit(pieceTargets);
                            addMove(board, 0, position, target, mySide, from, tbit, 0);
                        }
                        while (promotingTargets.any()) {
                            int tbit = FairyBoard.popLowestBit(promotingTargets);
                            // Promotions are encoded with type 81920 via encodeSimple and skip
                            // addMove, so they trigger no pushUndo.
                            target.add(ExtMove.ofMove(Orientation.encodeSimple(81920, ptile, tbit)));
                        }
                        while (demotingTargets.any()) {
                            int tbit = FairyBoard.popLowestBit(demotingTargets);
                            target.add(ExtMove.ofMove(Orientation.encodeSimple(98304, ptile, tbit)));
                        }
                    }
                }
            }

            // Drops need pieceDrops, a mode other than 1 and an own piece of kind 0; each kind in
            // ascending order may land on destinations not held by the opponent.
            if (position.context.pieceDrops && mode != 1) {
                if (position.hasPiece(mySide, 0)) {
                    for (Iterator iterator = new TreeSet<>(position.context.pieceKinds).iterator(); iterator.hasNext(); ) {
                        int pht = (Integer) iterator.next();
                        Int128 dropTargets = destinations.and(position.occupancy[theirSide].not());
                        // For a kind the side lacks, popUndo runs unless the mode is 5, and the
                        // kind is skipped.
                        if (!position.hasPiece(mySide, pht)) {
                            if (mode != 5) {
                                position.popUndo();
                            }
                            continue;
                        }

                        dropTargets.andWith(position.dropMask(board, mySide, pht));
                        // restore runs after dropMask and before the second hasPiece test, so that
                        // test and the checkSquares narrowing see the restored position.
                        position.restore();
                        if (mode == 3 || !position.hasPiece(mySide, pht)) {
                            dropTargets.andWith(position.state.checkSquares[pht]);
                        }

                        while (dropTargets.any()) {
                            int tbit = FairyBoard.popLowestBit(dropTargets);
                            target.add(ExtMove.ofMove(Orientation.encodeDrop(tbit, pht, pht)));
                        }
                    }
                }
            }

            // castling without a king on the board starts from the stored king square
            if (!MathUtil.isNonZero(position.pieceCounts[kingCountIndex]) && mode != 1 && position.canCastle(CastlingRights.of(mySide, 15))) {
                int kingSrc = position.state.castlingKingSquare[mySide];
                // Only the two rights `of(side, 5)` and `of(side, 10)` are tried. A right is used
                // only if the squares in `castlingPath[right]` are empty and `canCastle` holds.
                Iterator iterator = java.util.List.of(CastlingRights.of(mySide, 5), CastlingRights.of(mySide, 10)).iterator();
                while (iterator.hasNext()) {
                    int right = (Integer) iterator.next();
                    if (!position.allOccupied().and(position.castlingPath[right]).any() && position.canCastle(right)) {
                        // Without a kind-63 piece the castling move starts at castlingKingSquare;
                        // like every castling move here it targets castlingRookSquare with type
                        // 32768.
                        addMove(board, 32768, position, target, mySide, kingSrc, position.castlingRookSquare[right], 0);
                    }
                }
            }
        }

        if (MathUtil.isNonZero(position.pieceCounts[kingCountIndex])) {
            // In mode 3, kind-63 moves are produced only when the opponent's pinners meet
            // attackCache[kingSq].
            if (quietChecks && !position.state.pinners[mySide ^ 1].and(board.attackCache[kingSq]).any()) {
                return;
            }
            // This runs even when the large block above was skipped; mode 4 then still allows
            // every non-own square, since destinations would be empty.
            Int128 kingTargets = position.moveTargets(board, mySide, 63, kingSq).and(position.allOccupied()).or(position.quietTargets(board, mySide, 63, kingSq).and(position.allOccupied().not()))
                    .and(mode == 4 ? position.occupancy[mySide].not() : destinations);
            while (kingTargets.any()) {
                addMove(board, 0, position, target, mySide, kingSq, FairyBoard.popLowestBit(kingTargets), 0);
            }
            // Castling from kingSq is offered only in modes 2 and 5, using the same two rights and
            // empty-path test as above.
            if ((mode == 2 || mode == 5) && position.canCastle(CastlingRights.of(mySide, 15))) {
                Iterator iterator = java.util.List.of(CastlingRights.of(mySide, 5), CastlingRights.of(mySide, 10)).iterator();
                while (iterator.hasNext()) {
                    int right = (Integer) iterator.next();
                    if (!position.allOccupied().and(position.castlingPath[right]).any() && position.canCastle(right)) {
                        addMove(board, 32768, position, target, mySide, kingSq, position.castlingRookSquare[right], 0);
                    }
                }
            }
        }
    }

    /**
     * Appends the move built by Orientation.encode with value 0, calling position.pushUndo first,
     * once per appended move.
     */
    public static void addMove(FairyBoard board, int type, Position position, List<ExtMove> target, int mySide, int from, int to, int promotionType) {
        position.pushUndo();
        target.add(ExtMove.ofMove(Orientation.encode(type, from, to, promotionType)));
    }

    /**
     * For a kind-1 move landing on to after step, with origin to - step: in modes 1, 4 and 5 adds
     * one type-49152 move per promotion kind still under its limit, plus a type-81920 move when
     * promotedPieceType(1) is nonzero.
     */
    public static void addCaptures(FairyBoard board, int mySide, int mode, int step, Position position, List target, int to) {
        if (mode == 1 || mode == 4 || mode == 5) {
            for (int promotionType : position.context.promotionPieces) {
                if (!MathUtil.isNonZero(position.context.limits[promotionType]) || position.context.limits[promotionType] > position.pieceCounts[(mySide << 6) + promotionType]) {
                    addMove(board, 49152, position, target, position.sideToMove, to - step, to, promotionType);
                }
            }
            if (MathUtil.isNonZero(position.promotedPieceType(1))) {
                addMove(board, 81920, position, target, position.sideToMove, to - step, to, 0);
            }
        }
    }
}
