/*
 * Fixes the generic BoardScreen to Dobutsu piece types. The constructor passes the board
 * reference, registry, result future, cell highlighter and asset manager through to the superclass
 * unchanged, adding no behaviour of its own.
 */
package com.rensalix.dobutsu;

import com.badlogic.gdx.assets.AssetManager;
import com.rensalix.serializable.dobutsu.DobutsuPieceType;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import boardscreen.BoardScreen;
import boardview.BoardGroup;
import events.GameEvent;
import events.ResultFuture;
import inject.Registry;
import refs.Ref;
import screen.CellHighlighter;

public class DobutsuBoardScreen extends BoardScreen<DobutsuPieceType> {

    public DobutsuBoardScreen(Ref<BoardGroup<DobutsuPieceType, Cell, Dimension>> board, Registry registry, ResultFuture<GameEvent> resultFuture, CellHighlighter<Cell> cellHighlighter, AssetManager assetManager) {
        super(board, registry, resultFuture, cellHighlighter, assetManager);
    }
}
