/*
 * Splits a board diff into the per-move change lists that the screen layer reads through
 * MoveChanges. The constructor does all the work: it takes the added and changed pieces as given
 * and allows at most one captured piece id. It then divides the moved pieces into one kept on a
 * row that DobutsuGameState.isValidRow accepts and the rest. Every getter only returns a field set
 * there.
 */
package com.rensalix.dobutsu;

import com.rensalix.serializable.dobutsu.DobutsuPieceType;
import com.rensalix.serializable.tile.Cell;

import com.google.common.base.Preconditions;
import diff.BoardDiff;
import pieces.PlacedPiece;
import screen.MoveChanges;

import java.util.ArrayList;
import java.util.List;

public class CapturedPieces implements MoveChanges<DobutsuPieceType> {
    public final List<DobutsuPieceType> pieceTypes;
    public final List<PlacedPiece<DobutsuPieceType, Cell>> addedPieces;
    public final Integer capturedPieceId;
    public final List<PlacedPiece<DobutsuPieceType, Cell>> changedPieces;
    /**
     * Filled only in the constructor, with each moved piece except the one picked as
     * validRowPiece.
     */
    public final List<PlacedPiece<DobutsuPieceType, Cell>> movedPieces = new ArrayList();
    public final PlacedPiece<DobutsuPieceType, Cell> validRowPiece;

    @Override
    public boolean hasValidRowPiece() {
        return this.validRowPiece != null;
    }

    public CapturedPieces(BoardDiff<DobutsuPieceType, Cell> diff, List<DobutsuPieceType> pieceTypes) {
        this.pieceTypes = pieceTypes;
        // Added and changed keep the diff's own list references; no new list is built for them.
        this.addedPieces = diff.added;
        this.changedPieces = diff.changed;
        List<Integer> captured = diff.captured;
        // A diff with two or more captures throws IllegalArgumentException. An empty list leaves
        // capturedPieceId null, which hasCapturedPiece reports as false.
        Preconditions.checkArgument(captured.size() <= 1, "There could be at most one captured piece.");
        this.capturedPieceId = captured.isEmpty() ? null : captured.get(0);
        PlacedPiece<DobutsuPieceType, Cell> rowPiece = null;
        // A piece on a row accepted by isValidRow is kept apart from the other moved pieces.
        for (PlacedPiece<DobutsuPieceType, Cell> movedPiece : diff.moved) {
            // If more than one moved piece sits on such a row, only the last in diff order becomes
            // validRowPiece, and the earlier ones go into neither list.
            if (DobutsuGameState.isValidRow(movedPiece.cell.getRow())) {
                rowPiece = movedPiece;
            } else {
                this.movedPieces.add(movedPiece);
            }
        }
        this.validRowPiece = rowPiece;
    }

    @Override
    public List<DobutsuPieceType> getPieceTypes() {
        return this.pieceTypes;
    }

    @Override
    public List<PlacedPiece<DobutsuPieceType, Cell>> getChangedPieces() {
        return this.changedPieces;
    }

    @Override
    public List<PlacedPiece<DobutsuPieceType, Cell>> getAddedPieces() {
        return this.addedPieces;
    }

    @Override
    public List<PlacedPiece<DobutsuPieceType, Cell>> getMovedPieces() {
        return this.movedPieces;
    }

    @Override
    public PlacedPiece<DobutsuPieceType, Cell> getValidRowPiece() {
        return this.validRowPiece;
    }

    @Override
    public boolean hasCapturedPiece() {
        return this.capturedPieceId != null;
    }

    @Override
    public Integer getCapturedPieceId() {
        return this.capturedPieceId;
    }

    @Override
    public Cell getTargetCell() {
        // This class never supplies a target cell; callers get null.
        return null;
    }
}
