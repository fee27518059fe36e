/*
 * Runs the Dobutsu game on a PieceBoard of the injected dimension. It reports two players and a
 * search depth of 8, lists one piece id per colourless piece type for a side, and names piece
 * images through PieceImageNamer. It lays out the starting position with BoardLoader.
 */
package com.rensalix.dobutsu;

import com.rensalix.serializable.dobutsu.DobutsuPieceType;
import com.rensalix.serializable.dobutsu.DobutsuPieceTypeNoColor;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Dimension;

import board.PieceBoard;
import board.MutableBoard;
import events.GameEvent;
import events.ResultFuture;
import logic.BoardGameLogic;

import java.util.ArrayList;
import java.util.List;

public class DobutsuGameLogic extends BoardGameLogic {

    public final PieceImageNamer pieceNamer;
    public final BoardLoader boardLoader;

    public DobutsuGameLogic(ResultFuture<GameEvent> resultFuture, Dimension dimension, PieceImageNamer pieceNamer, BoardLoader boardLoader) {
        super(resultFuture, new PieceBoard<>(new DobutsuPieceType.Factory(), dimension));
        this.pieceNamer = pieceNamer;
        this.boardLoader = boardLoader;
    }

    @Override
    public List<Integer> getPieceIds(GameSide gameSide) {
        ArrayList<Integer> pieceIds = new ArrayList<>();
        // Ids follow CACHED_VALUES order, with each colourless type turned into the coloured type
        // of the given side.
        for (DobutsuPieceTypeNoColor pieceType : DobutsuPieceTypeNoColor.CACHED_VALUES) {
            pieceIds.add(pieceType.toPieceType(gameSide).getId());
        }
        return pieceIds;
    }

    @Override
    public int getPlayerCount() {
        return 2;
    }

    @Override
    public int getSearchDepth() {
        return 8;
    }

    @Override
    public String getPieceImageName(int id) {
        // A new factory is built on each call to map the id back to a piece type before naming it.
        return this.pieceNamer.imageName(new DobutsuPieceType.Factory().create(id));
    }

    @Override
    public void setUpBoard() {
        // The six three-character strings are read top row first. notifyBoardChanged runs only
        // after every piece is placed, so listeners never see a half-loaded board.
        this.boardLoader.loadBoard((MutableBoard) this.board, new String[]{"...", "gle", ".c.", ".C.", "ELG", "..."});
        notifyBoardChanged();
    }
}
