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

import javax.inject.Provider;

/**
 * Builds a new DobutsuGameScreen on each get from twelve suppliers, resolved in constructor order.
 */
public final class DobutsuScreenProvider implements Provider {
  public final Provider<Registry> pluginProvider;

  public final Provider<Ref<PieceRules<DobutsuPieceType, Cell, Dimension>>> pieceRulesProvider;

  public final Provider<Ref<BoardGroup<DobutsuPieceType, Cell, Dimension>>> boardProvider;

  public final Provider<ResultFuture<GameEvent>> configProvider;

  public final Provider<AssetManager> assetManagerProvider;

  public final Provider<AssetPack> skinProvider;

  public final Provider<MoveAnimator<DobutsuPieceType, DobutsuPieceMove>> pieceTypeProvider;

  public final Provider<MoveApplier<DobutsuPieceType, Cell, Dimension, DobutsuPieceMove>> moveProvider;

  public final Provider<Ref<Overlay>> viewProvider;

  public final Provider<PieceStyles<DobutsuPieceType>> pieceTypeSetProvider;

  public final Provider<MoveRules<DobutsuPieceType, DobutsuPieceMove>> moveRulesProvider;

  public final Provider<Labels> inputProvider;

  public DobutsuScreenProvider(Provider<Registry> pluginProvider,
      Provider<Ref<PieceRules<DobutsuPieceType, Cell, Dimension>>> pieceRulesProvider,
      Provider<Ref<BoardGroup<DobutsuPieceType, Cell, Dimension>>> boardProvider,
      Provider<ResultFuture<GameEvent>> configProvider,
      Provider<AssetManager> assetManagerProvider, Provider<AssetPack> skinProvider,
      Provider<MoveAnimator<DobutsuPieceType, DobutsuPieceMove>> pieceTypeProvider,
      Provider<MoveApplier<DobutsuPieceType, Cell, Dimension, DobutsuPieceMove>> moveProvider,
      Provider<Ref<Overlay>> viewProvider,
      Provider<PieceStyles<DobutsuPieceType>> pieceTypeSetProvider,
      Provider<MoveRules<DobutsuPieceType, DobutsuPieceMove>> moveRulesProvider,
      Provider<Labels> inputProvider) {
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
