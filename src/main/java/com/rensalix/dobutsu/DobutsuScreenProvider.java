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
import widgets.Labels;

/**
 * Builds a new DobutsuGameScreen on each get from twelve suppliers, resolved in constructor order.
 */
public final class DobutsuScreenProvider implements me.a_2 {
  public final me.a_2<Registry> pluginProvider;

  public final me.a_2<Ref<PieceRules<DobutsuPieceType, Cell, Dimension>>> pieceRulesProvider;

  public final me.a_2<Ref<BoardGroup<DobutsuPieceType, Cell, Dimension>>> boardProvider;

  public final me.a_2<ResultFuture<GameEvent>> configProvider;

  public final me.a_2<AssetManager> assetManagerProvider;

  public final me.a_2<AssetPack> skinProvider;

  public final me.a_2<MoveAnimator<DobutsuPieceType, DobutsuPieceMove>> pieceTypeProvider;

  public final me.a_2<MoveApplier<DobutsuPieceType, Cell, Dimension, DobutsuPieceMove>> moveProvider;

  public final me.a_2<Ref<Overlay>> viewProvider;

  public final me.a_2<PieceStyles<DobutsuPieceType>> pieceTypeSetProvider;

  public final me.a_2<MoveRules<DobutsuPieceType, DobutsuPieceMove>> moveRulesProvider;

  public final me.a_2<Labels> inputProvider;

  public DobutsuScreenProvider(me.a_2<Registry> pluginProvider,
      me.a_2<Ref<PieceRules<DobutsuPieceType, Cell, Dimension>>> pieceRulesProvider,
      me.a_2<Ref<BoardGroup<DobutsuPieceType, Cell, Dimension>>> boardProvider,
      me.a_2<ResultFuture<GameEvent>> configProvider,
      me.a_2<AssetManager> assetManagerProvider, me.a_2<AssetPack> skinProvider,
      me.a_2<MoveAnimator<DobutsuPieceType, DobutsuPieceMove>> pieceTypeProvider,
      me.a_2<MoveApplier<DobutsuPieceType, Cell, Dimension, DobutsuPieceMove>> moveProvider,
      me.a_2<Ref<Overlay>> viewProvider,
      me.a_2<PieceStyles<DobutsuPieceType>> pieceTypeSetProvider,
      me.a_2<MoveRules<DobutsuPieceType, DobutsuPieceMove>> moveRulesProvider,
      me.a_2<Labels> inputProvider) {
    this.pluginProvider = pluginProvider;
    this.pieceRulesProvider = pieceRulesProvider;
    this.boardProvider = boardProvider;
    this.configProvider = configProvider;
    this.assetManagerProvider = assetManagerProvider;
    this.skinProvider = skinProvider;
    this.pieceTypeProvider = pieceTypeProvider;
    this.moveProvider = moveProvider;
    this.viewProvider = viewProvider;
    this.pieceTypeSetProvider = pieceTypeSetProvider;
    this.moveRulesProvider = moveRulesProvider;
    this.inputProvider = inputProvider;
  }

  @Override
  public Object get() {
    // Field names do not follow the types they hold. configProvider supplies the ResultFuture,
    // skinProvider the AssetPack, pieceTypeProvider the MoveAnimator, moveProvider the
    // MoveApplier, viewProvider the Overlay ref, pieceTypeSetProvider the PieceStyles and
    // inputProvider the Labels. The argument order must match the screen constructor.
    return new DobutsuGameScreen(pluginProvider.get(), pieceRulesProvider.get(), boardProvider.get(), configProvider.get(), assetManagerProvider.get(), skinProvider.get(), pieceTypeProvider.get(), moveProvider.get(), viewProvider.get(), pieceTypeSetProvider.get(), moveRulesProvider.get(), inputProvider.get());
  }
}
