/*
 * Fixes PieceGameScreen to Dobutsu piece types, Dobutsu moves, and CapturedPieces as the per-move
 * change record. It forwards its twelve collaborators to the superclass unchanged: the registry,
 * the piece rules and board references, the result future, the asset manager and pack, the move
 * animator and applier, the overlay reference, the piece styles, the move rules and the labels.
 */
package com.rensalix.dobutsu;

import com.badlogic.gdx.assets.AssetManager;
import com.rensalix.serializable.dobutsu.DobutsuPieceMove;
import com.rensalix.serializable.dobutsu.DobutsuPieceType;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import animation.MoveAnimator;
import assets.AssetPack;
import boardview.BoardGroup;
import events.GameEvent;
import events.ResultFuture;
import inject.Registry;
import moves.MoveApplier;
import moves.MoveRules;
import overlays.Overlay;
import pieceart.PieceStyles;
import refs.Ref;
import rules.PieceRules;
import screen.PieceGameScreen;
import widgets.Labels;

public class DobutsuGameScreen extends PieceGameScreen<DobutsuPieceType, DobutsuPieceMove, CapturedPieces> {


    /**
     * DobutsuScreenProvider calls this constructor with the arguments in this same order.
     */
    public DobutsuGameScreen(Registry registry, Ref<PieceRules<DobutsuPieceType, Cell, Dimension>> pieceRules, Ref<BoardGroup<DobutsuPieceType, Cell, Dimension>> board, ResultFuture<GameEvent> resultFuture, AssetManager assetManager, AssetPack assetPack, MoveAnimator<DobutsuPieceType, DobutsuPieceMove> moveAnimator, MoveApplier<DobutsuPieceType, Cell, Dimension, DobutsuPieceMove> moveApplier, Ref<Overlay> overlay, PieceStyles<DobutsuPieceType> pieceStyles, MoveRules<DobutsuPieceType, DobutsuPieceMove> moveRules, Labels labels) {
        super(registry, pieceRules, board, resultFuture, assetManager, assetPack, moveAnimator, moveApplier, overlay, pieceStyles, moveRules, labels);
    }

}
