/*
 * Turns an array of text rows into pieces on a board. parseBoard maps each character through the
 * char table into a Grid. loadBoard clears the board, checks that the sizes match, and copies
 * every non-null piece in.
 */
package com.rensalix.dobutsu;

import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import board.MutableBoard;
import com.google.common.base.Preconditions;
import collections.LookupMap;
import grid.Grid;
import notation.CharTable;
import pieces.BoardPiece;

public final class BoardLoader {
    public final CharTable charTable;

    public BoardLoader() {
        this.charTable = new PieceCharTable();
    }


    public void loadBoard(MutableBoard board, String[] rows) {
        // Parsing runs before clear, so a row or column index out of range throws before the board
        // is emptied.
        Grid parsed = parseBoard((Dimension) board.getDimension(), rows);
        board.clear();
        Preconditions.checkState(((Dimension) parsed.dimension).equals(board.getDimension()));
        for (Cell cell : (Dimension) board.getDimension()) {
            BoardPiece piece = (BoardPiece) parsed.get(cell);
            if (piece != null) {
                board.put(cell, piece);
            }
        }
    }

    // Rows are given from the top row down.
    public final Grid parseBoard(Dimension dimension, String[] rows) {
        int rowCount = dimension.getNumberOfRows();
        Grid grid = new Grid(dimension);
        for (Cell cell : dimension) {
            // The row index is flipped so that row 0 reads the last string: with 6 rows, cell row
            // 0 uses rows[5] and row 5 uses rows[0].
            grid.set(cell, (BoardPiece) ((LookupMap) this.charTable.lookup).get(rows[(rowCount - 1) - cell.getRow()].charAt(cell.getColumn())));
        }
        return grid;
    }
}
