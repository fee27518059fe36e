package chess.engine;

import board.Directions;

import castling.CastlingRights;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import moves.Orientation;

import ranges.IntRanges;

import util.Counter;

public class MoveGenerator {

    public static List generate(FairyBoard b1, PositionEvaluator e1, Position.ZobristKeys z1, int mode, Position p1) {
        List<ExtMove> pseudoMoves = new ArrayList<>();
        generateInto(b1, e1, z1, mode, p1, pseudoMoves);
        return pseudoMoves;
    }

    /**
     * `target` is appended to, never cleared. Mode 6 yields legal moves, mode 4 applies when
     * checkers exist, mode 5 otherwise, mode 1 restricts destinations to opponent squares, and
     * mode 3 restricts to quiet moves filtered by `pennies`/`pinners`.
     */
    public static void generateInto(FairyBoard b1, PositionEvaluator e1, Position.ZobristKeys z1, int mode, Position p1, List target) {
        if (mode == 6) {
            // generate pseudo-legal moves first, then drop the illegal ones
            if (!p1.checkInfo(b1, e1, z1, 0).gameEnded) {
                // Recursion picks mode 4 or 5 from whether any checker exists, then filters the
                // result in place.
                generateInto(b1, e1, z1, p1.state.checkers.any() ? 4 : 5, p1, target);

                // Removal goes through the iterator so the list can shrink while it is traversed.
                for (Iterator iterator = target.iterator(); iterator.hasNext(); ) {
                    ExtMove extMove = (ExtMove) iterator.next();
                    boolean illegal;
                    if (p1.isLegal(b1, e1, z1, extMove.move)) {
                        int move = extMove.move;
                        // Even a legal move is dropped when its bits 14–17 equal `0x10000` and the
                        // side to move fails `hasPiece` for the value in bits 24–29.
                        illegal = (move & 0x3c000) == 65536 && !p1.hasPiece(p1.sideToMove, move >> 24 & 63);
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
        int mySide = p1.sideToMove;
        boolean quietChecks = mode == 3;
        int ownBase = mySide << 6;
        int kingCountIndex = ownBase + 63;
        // 120 marks "no square", both here for a missing kind-63 piece and for `epSquare`.
        int kingSq = MathUtil.isNonZero(p1.pieceCounts[kingCountIndex]) ? p1.squareOf(63, mySide) : 120;

        Int128 target2 = new Int128(0L);
        // In mode 4, more than one checker outside `state.pieces` skips this whole block. Only the
        // kind-63 moves further down are produced then.
        if (mode != 4 || !FairyBoard.hasMultipleBits(p1.state.checkers.and(p1.state.pieces.not()))) {
            if (mode == 4) {
                // Mode 4 first limits destinations to `edgeAttacks` between `kingSq` and the
                // lowest checker.
                target2 = b1.edgeAttacks(kingSq, FairyBoard.lowestBitIndex(p1.state.checkers));
            } else if (mode == 5) {
                target2 = p1.occupancy[mySide].not();
            } else if (mode == 1) {
                target2 = p1.occupancy[mySide ^ 1];
            } else {
                target2 = p1.allOccupied().not();
            }

            if (mode == 4) {
                if (p1.state.checkers.and(p1.state.pieces).any()) {
                    target2 = p1.occupancy[mySide].not();
                }

                int square = FairyBoard.lowestBitIndex(p1.state.checkers);
                // When this overlap exists, only capturing the checker itself remains allowed.
                if (b1.forwardStore.get(mySide ^ 1, p1.board[square] & 63, square).and(b1.attackCache[p1.squareOf(63, mySide)])
                        .any()) {
                    target2 = p1.state.checkers;
                }
            }
            target2 = target2.and(p1.bitsOf(b1));
            int mySide2 = mySide ^ 1;
            int D1 = Directions.step(mySide);
            int D2 = -Directions.step(mySide);
            // The file index below is `rank * 12 + file`, so 13 and 11 are 12 ± 1, sign-flipped
            // for side 1.
            int D3 = mySide == 0 ? 13 : -13;
            int D4 = mySide == 0 ? 11 : -11;
            // Kind-1 pieces on `K2` (one step back from `leapSquares`) take the `addCaptures`
            // path. `wideMoves` empties `K2` and uses its own branch instead.
            Int128 K2 = (p1.context.wideMoves ? FairyBoard.emptyBitboard()
                    : b1.leapSquares(mySide, p1.context.promotionRank, p1.context.maxRank)
            ).shift(b1, D2);
            // `K3` marks the intermediate squares from which a second step is allowed.
            Int128 K3 = b1.lowerBoundMask(mySide, Counter.clampedRank(mySide, p1.context.fromFile, p1.context.maxRank)).and(b1.lowerBoundMask(mySide, Counter.clampedRank(mySide, p1.context.toFile, p1.context.maxRank)).shift(b1, D1).not());
            Int128 bits2 = (mode != 2 && mode != 3 ? p1.allOccupied().not() : target2).and(p1.slideMask(b1, mySide, 1));
            // Capture destinations: in mode 4 these are the checkers, or every enemy square when a
            // checker is in `state.pieces`. Mode 1 uses `target2`, and every other mode uses enemy
            // occupancy.
            Int128 Z = mode == 4 ? p1.state.checkers.and(p1.state.pieces).any() ? p1.occupancy[mySide2] : p1.state.checkers : mode == 1 ? target2 : p1.occupancy[mySide2];
            Int128 Z2 = Z.and(p1.slideMask(b1, mySide, 1));
            Int128 bits = p1.occupancy[mySide].and(p1.pieceMasks[1]).and(K2);
            Int128 bits3 = p1.occupancy[mySide].and(p1.pieceMasks[1]).and(p1.context.inverted ? K2.not() : FairyBoard.LOW_56_BITS);
            if (mode != 1) {
                Int128 push1 = bits3.shift(b1, D1).and(bits2);
                // A double step needs the first step to land on an allowed square inside `K3` and
                // the second to land on one too.
                Int128 push2 = p1.context.rookStyle ? push1.and(K3).shift(b1, D1).and(bits2) : FairyBoard.emptyBitboard();
                if (mode == 4) {
                    push1 = push1.and(target2);
                    push2 = push2.and(target2);
                }
                if (mode == 3 && MathUtil.isNonZero(p1.pieceCount(mySide2, 63))) {
                    int opSq = p1.squareOf(63, mySide2);
                    Int128 checkers = p1.state.pinners[mySide2].and(FairyBoard.fileMask(opSq % 12).not());
                    // Shifting `pinners` squares by the step maps an origin to its destination.
                    // This keeps pushes that either land on `fileAttacks` of the opponent's
                    // kind-63 square or start on a `pinners` square off that square's file, since a
                    // push along the file uncovers nothing.
                    push1 = push1.and(b1.fileAttacks(mySide2, opSq).or(checkers.shift(b1, D1)));
                    push2 = push2.and(b1.fileAttacks(mySide2, opSq).or(checkers.shift(b1, D1 + D1)));
                }

                while (push1.any()) {
                    int sq2 = FairyBoard.popLowestBit(push1);
                    // The origin is recovered by stepping back from the destination.
                    addMove(b1, 0, p1, target, mySide, sq2 - D1, sq2, 0);
                }
                while (push2.any()) {
                    int sq2 = FairyBoard.popLowestBit(push2);
                    addMove(b1, 0, p1, target, mySide, sq2 - D1 - D1, sq2, 0);
                }
            }
            // Each destination yields one move per allowed kind, but `addCaptures` emits nothing
            // outside modes 1, 4 and 5.
            if (bits.any()) {
                Int128 promoLeft = bits.shift(b1, D3).and(Z2);
                Int128 promoRight = bits.shift(b1, D4).and(Z2);
                Int128 promoPush = bits.shift(b1, D1).and(bits2);
                if (mode == 4) {
                    promoPush = promoPush.and(target2);
                }

                while (promoLeft.any()) {
                    addCaptures(b1, mySide, mode, D3, p1, target, FairyBoard.popLowestBit(promoLeft));
                }
                while (promoRight.any()) {
                    addCaptures(b1, mySide, mode, D4, p1, target, FairyBoard.popLowestBit(promoRight));
                }
                while (promoPush.any()) {
                    addCaptures(b1, mySide, mode, D1, p1, target, FairyBoard.popLowestBit(promoPush));
                }
            }

            if (p1.context.wideMoves && (mode == 1 || mode == 4 || mode == 5)) {
                Int128 wideKnightLike = p1.occupancy[mySide].and(p1.pieceMasks[1]);
                // With more than one kind-1 piece, origins are limited to the rays from the two
                // edge files and the half bounded by `(level - 1) / 2`.
                if (p1.pieceCounts[ownBase + 1] > 1) {
                    Int128 diag = b1.forwardRays.get(mySide, 3, Counter.clampedRank(mySide, 0, p1.context.maxRank) * 12 + 0).or(b1.forwardRays.get(mySide, 3, Counter.clampedRank(mySide, 0, p1.context.maxRank) * 12 + p1.context.maxFile));
                    wideKnightLike = wideKnightLike.and(diag.and(b1.lowerBoundMask(mySide, Counter.clampedRank(mySide, (p1.context.maxRank - 1) / 2, p1.context.maxRank))));
                }

                while (wideKnightLike.any()) {
                    int moveOrigin = FairyBoard.popLowestBit(wideKnightLike);
                    for (int pt : p1.context.promotionPieces) {
                        // An unset limit means unlimited. Otherwise the kind is offered only while
                        // its count is below the limit.
                        if ((!MathUtil.isNonZero(p1.context.limits[pt])) || (p1.context.limits[pt] > p1.pieceCounts[ownBase + pt])) {
                            Int128 moveTarget = p1.moveTargets(b1, mySide, pt, moveOrigin).and(p1.allOccupied().not()).or(b1.attackCache[moveOrigin]);
                            if (mode == 4) {
                                moveTarget = moveTarget.and(target2);
                            }
                            while (moveTarget.any()) {
                                int sq2 = FairyBoard.popLowestBit(moveTarget);
                                // A destination is rejected when, with the origin removed from
                                // occupancy, kind `pt` there would attack an opponent piece.
                                if (!b1.rayAttacks(mySide, pt, sq2, p1.allOccupied().andNot(b1.attackCache[moveOrigin])).and(p1.occupancy[mySide2]).any()) {
                                    target.add(ExtMove.ofMove(Orientation.encode(49152, moveOrigin, sq2, pt)));
                                }
                            }
                        }
                    }
                }
            }
            if (mode == 1 || mode == 4 || mode == 5) {
                Int128 push1 = bits3.shift(b1, D3).and(Z2);
                Int128 push2 = bits3.shift(b1, D4).and(Z2);

                while (push1.any()) {
                    int sq2 = FairyBoard.popLowestBit(push1);
                    addMove(b1, 0, p1, target, mySide, sq2 - D3, sq2, 0);
                }
                while (push2.any()) {
                    int sq2 = FairyBoard.popLowestBit(push2);
                    addMove(b1, 0, p1, target, mySide, sq2 - D4, sq2, 0);
                }
                int epSquare = p1.state.epSquare;
                // Mode 4 skips this block when `target2` meets `attackCache[epSquare + D1]`.
                if (epSquare != 120 && (mode != 4 || !target2.and(b1.attackCache[epSquare + D1]).any())) {
                    // Origins are found in reverse: `fileAttacks` from the opponent's side at
                    // `epSquare` gives the squares that reach it.
                    Int128 ep = bits3.and(b1.fileAttacks(mySide2, p1.state.epSquare));
                    while (ep.any()) {
                        addMove(b1, 16384, p1, target, mySide, FairyBoard.popLowestBit(ep), p1.state.epSquare, 0);
                    }
                }
            }

            // Copying into a `TreeSet` visits kinds in ascending order, so move order does not
            // depend on the set's own order. Kinds 1 and 63 are generated elsewhere.
            for (Iterator iterator = new TreeSet<>(p1.context.pieceKinds).iterator(); iterator.hasNext(); ) {
                int pht = (Integer) iterator.next();
                if (pht != 1 && pht != 63) {
                    for (Int128 source = p1.occupancy[mySide].and(p1.pieceMasks[pht]); source.any(); ) {
                        int ptile = FairyBoard.popLowestBit(source);
                        // Capture patterns apply only to occupied squares and quiet patterns only
                        // to empty ones.
                        Int128 possibTar = p1.moveTargets(b1, mySide, pht, ptile).and(p1.allOccupied());
                        Int128 possib2 = p1.quietTargets(b1, mySide, pht, ptile).and(p1.allOccupied().not());
                        Int128 target22 = possibTar.or(possib2).and(target2);
                        int myType = p1.context.promotionTargets[pht];
                        // Promoting variants copy the plain destinations, but only when
                        // `kindTable` maps to a kind still under its limit.
                        Int128 pennyBits2 = MathUtil.isNonZero(myType) && (!MathUtil.isNonZero(p1.context.limits[myType]) || p1.context.limits[myType] > p1.pieceCounts[ownBase + myType]) ? new Int128(target22) : FairyBoard.emptyBitboard();
                        Int128 pennyBits = FairyBoard.emptyBitboard();

                        if (pennyBits2.or(pennyBits).any()) {
                            Int128 leap = b1.leapSquares(mySide, p1.context.promotionRank, p1.context.maxRank);
                            if (p1.context.shogiStyle) {
                                // If the piece's `attackCache` misses the leap zone, plain moves
                                // must end outside it. The variants below must then end inside it.
                                Int128 avoid = leap.and(b1.attackCache[ptile]).any() ? FairyBoard.emptyBitboard() : leap.not();
                                target22 = target22.and(avoid.or(FairyBoard.emptyBitboard()));
                            }
                            if (!leap.and(b1.attackCache[ptile]).any()) {
                                pennyBits2 = pennyBits2.and(leap);
                                pennyBits = pennyBits.and(leap);
                            }
                        }

                        if (quietChecks) {
                            // In mode 3 every destination set is narrowed to that kind's `pennies`
                            // squares.
                            target22 = target22.and(p1.state.pennies[pht]);
                            if (pennyBits2.any()) {
                                pennyBits2 = pennyBits2.and(p1.state.pennies[p1.context.promotionTargets[pht]]);
                            }
                            if (pennyBits.any()) {
                                pennyBits = pennyBits.and(p1.state.pennies[p1.board[ptile] & 63]);
                            }
                        }

                        while (target22.any()) {
                            int from = ptile;
                            int tbit = FairyBoard.popLowestBit(target22);
                            addMove(b1, 0, p1, target, mySide, from, tbit, 0);
                        }
                        while (pennyBits2.any()) {
                            int tbit = FairyBoard.popLowestBit(pennyBits2);
                            target.add(ExtMove.ofMove(Orientation.encodeSimple(81920, ptile, tbit)));
                        }
                        while (pennyBits.any()) {
                            int tbit = FairyBoard.popLowestBit(pennyBits);
                            target.add(ExtMove.ofMove(Orientation.encodeSimple(98304, ptile, tbit)));
                        }
                    }
                }
            }

            if (p1.context.pieceDrops && mode != 1) {
                if (p1.hasPiece(mySide, 0)) {
                    for (Iterator iterator = new TreeSet<>(p1.context.pieceKinds).iterator(); iterator.hasNext(); ) {
                        int pht = (Integer) iterator.next();
                        // Drops never land on opponent squares.
                        Int128 dropTargets = target2.and(p1.occupancy[mySide2].not());
                        if (!p1.hasPiece(mySide, pht)) {
                            if (mode != 5) {
                                p1.popUndo();
                            }
                            continue;
                        }

                        dropTargets.andWith(p1.bonusMask(b1, mySide, pht));
                        p1.restore();
                        if (mode == 3 || !p1.hasPiece(mySide, pht)) {
                            dropTargets.andWith(p1.state.pennies[pht]);
                        }

                        while (dropTargets.any()) {
                            int tbit = FairyBoard.popLowestBit(dropTargets);
                            target.add(ExtMove.ofMove(Orientation.encodeDrop(tbit, pht, pht)));
                        }
                    }
                }
            }

            // castling without a king on the board starts from the stored king square
            if (!MathUtil.isNonZero(p1.pieceCounts[kingCountIndex]) && mode != 1 && p1.canCastle(CastlingRights.of(mySide, 15))) {
                int kingSrc = p1.state.castlingKingSquare[mySide];
                // Only the two rights `of(side, 5)` and `of(side, 10)` are tried. A right is used
                // only if the squares in `pieceOn2[right]` are empty and `canCastle` holds.
                Iterator iterator = java.util.List.of(CastlingRights.of(mySide, 5), CastlingRights.of(mySide, 10)).iterator();
                while (iterator.hasNext()) {
                    int right = (Integer) iterator.next();
                    if (!p1.allOccupied().and(p1.pieceOn2[right]).any() && p1.canCastle(right)) {
                        addMove(b1, 32768, p1, target, mySide, kingSrc, p1.squares[right], 0);
                    }
                }
            }
        }

        if (MathUtil.isNonZero(p1.pieceCounts[kingCountIndex])) {
            // In mode 3, kind-63 moves are produced only when `pinners[opponent]` meets
            // `attackCache[kingSq]`.
            if (quietChecks && !p1.state.pinners[mySide ^ 1].and(b1.attackCache[kingSq]).any()) {
                return;
            }
            Int128 kingTargets = p1.moveTargets(b1, mySide, 63, kingSq).and(p1.allOccupied()).or(p1.quietTargets(b1, mySide, 63, kingSq).and(p1.allOccupied().not()))
                    .and(mode == 4 ? p1.occupancy[mySide].not() : target2);
            while (kingTargets.any()) {
                addMove(b1, 0, p1, target, mySide, kingSq, FairyBoard.popLowestBit(kingTargets), 0);
            }
            // Castling from `kingSq` is offered only in modes 2 and 5.
            if ((mode == 2 || mode == 5) && p1.canCastle(CastlingRights.of(mySide, 15))) {
                Iterator iterator = java.util.List.of(CastlingRights.of(mySide, 5), CastlingRights.of(mySide, 10)).iterator();
                while (iterator.hasNext()) {
                    int right = (Integer) iterator.next();
                    if (!p1.allOccupied().and(p1.pieceOn2[right]).any() && p1.canCastle(right)) {
                        addMove(b1, 32768, p1, target, mySide, kingSq, p1.squares[right], 0);
                    }
                }
            }
        }
    }

    public static void addMove(FairyBoard b, int type, Position p1, List<ExtMove> target, int mySide, int frompile, int f, int utPiece) {
        p1.pushUndo();
        target.add(ExtMove.ofMove(Orientation.encode(type, frompile, f, utPiece)));
    }

    public static void addCaptures(FairyBoard b1, int mySide, int mode, int dir2, Position p1, List target, int t2) {
        // Emits one move per kind still under its limit, plus a type-81920 move when
        // `pieceCountOf(1)` is set. The move is made for `sideToMove`, while the limit is counted
        // for `mySide`.
        if (mode == 1 || mode == 4 || mode == 5) {
            for (int utPiece : p1.context.promotionPieces) {
                if (!MathUtil.isNonZero(p1.context.limits[utPiece]) || p1.context.limits[utPiece] > p1.pieceCounts[(mySide << 6) + utPiece]) {
                    addMove(b1, 49152, p1, target, p1.sideToMove, t2 - dir2, t2, utPiece);
                }
            }
            if (MathUtil.isNonZero(p1.promotedPieceType(1))) {
                addMove(b1, 81920, p1, target, p1.sideToMove, t2 - dir2, t2, 0);
            }
        }
    }
}
