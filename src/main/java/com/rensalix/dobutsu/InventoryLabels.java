/*
 * Shows a count label beside each inventory cell of the board view. The constructor makes one
 * label for each piece type that DobutsuPieceMove.getInventoryCell maps to a cell, adds it to the
 * board group, and registers a bounds listener. updatePositions then re-places the labels whenever
 * the group's bounds change. updateCounts reads counts from the DobutsuBoard; here it runs only
 * once, at construction, so later counts need a further call.
 */
package com.rensalix.dobutsu;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.rensalix.serializable.dobutsu.DobutsuPieceMove;
import com.rensalix.serializable.dobutsu.DobutsuPieceType;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import actors.ActorUtils;
import boardview.BoardGroup;
import boardview.GridBoardGroup;
import geometry.CellMapper;
import geometry.Position;
import inject.Registry;
import pieceart.PieceStyles;
import style.PieceStyle;
import widgets.Labels;

import java.util.EnumMap;
import java.util.Map;

public class InventoryLabels {

    public final BoardGroup<DobutsuPieceType, Cell, Dimension> boardGroup;
    public final DobutsuBoard board;
    public final EnumMap<DobutsuPieceType, Label> labels;

    public InventoryLabels(Registry registry, Labels labelFactory, PieceStyles pieceStyles, BoardGroup boardGroup, DobutsuBoard board) {
        registry.register(InventoryLabels.class);
        this.boardGroup = boardGroup;
        this.board = board;
        // Kind 0 makes DispatchingRunnable call updatePositions on this object whenever the
        // group's bounds change.
        boardGroup.listeners.add(new DispatchingRunnable(this, 0));
        this.labels = new EnumMap<>(DobutsuPieceType.class);
        for (DobutsuPieceType type : DobutsuPieceType.CACHED_VALUES) {
            if (DobutsuPieceMove.getInventoryCell(type) != null) {
                final int textColor = pieceStyles.styleOf(type).textColor;
                // The colour is read once per type and captured as a final int, so the supplier
                // keeps returning the style's colour from construction time.
                Label label = labelFactory.create("1", labelFactory.fonts.getDefault(), () -> Integer.valueOf(textColor));
                this.labels.put(type, label);
                boardGroup.addActor(label);
            }
        }
        // Both run once so the labels start placed and filled before any bounds change arrives.
        updatePositions();
        updateCounts();
    }

    // Places each count label next to its piece's inventory cell.
    public void updatePositions() {
        for (Map.Entry<DobutsuPieceType, Label> next : this.labels.entrySet()) {
            Label label = next.getValue();
            ActorUtils.scaleToCell(label, ((GridBoardGroup) this.boardGroup).getCellSize());
            Cell inventoryCell = DobutsuPieceMove.getInventoryCell(next.getKey());
            // Labels sit 0.65 of a cell off the inventory cell. Row 0 moves the label to row
            // -0.65, and any other row moves it to row + 0.65; for example, inventory cell (5, 2)
            // gives row 5.65, column 2.4.
            float row = inventoryCell.getRow() + (inventoryCell.getRow() == 0 ? -0.65f : 0.65f);
            float column = ((float) inventoryCell.getColumn()) + 0.4f;
            CellMapper cellMapper = (CellMapper) ((GridBoardGroup) this.boardGroup).cellMapper;
            Position position = cellMapper.toPosition(row, column);
            ActorUtils.centerAt(label, position.x, position.y);
        }
    }

    public void updateCounts() {
        for (Map.Entry<DobutsuPieceType, Label> next : this.labels.entrySet()) {
            Label label = next.getValue();
            int count = this.board.countOf(next.getKey());
            // A count of 0 or 1 shows no text, so only two or more pieces display a number; for
            // example, 3 pieces show "3".
            label.setText(count > 1 ? String.valueOf(count) : "");
        }
    }
}
