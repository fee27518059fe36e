/*
 * Builds a DobutsuGameScreen on demand from twelve injected providers, one per constructor
 * parameter. The constructor only stores the providers, and nothing is fetched until get. get asks
 * every provider once and passes the values straight in. Each get call therefore builds a new
 * screen, while whether the collaborators are shared or fresh depends on the providers passed in.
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
import widgets.Labels;

import javax.inject.Provider;

public final class DobutsuScreenProvider implements Provider {
  public final Provider<Registry> registryProvider;

  /**
   * Yields a Ref to the piece rules rather than the rules themselves; the board and overlay
   * providers likewise yield Ref wrappers.
   */
  public final Provider<Ref<PieceRules<DobutsuPieceType, Cell, Dimension>>> pieceRulesProvider;

  public final Provider<Ref<BoardGroup<DobutsuPieceType, Cell, Dimension>>> boardProvider;

  public final Provider<ResultFuture<GameEvent>> resultFutureProvider;

  public final Provider<AssetManager> assetManagerProvider;

  public final Provider<AssetPack> assetPackProvider;

  /**
   * Typed over Dobutsu piece types and moves to match the screen's MoveAnimator parameter.
   */
  public final Provider<MoveAnimator<DobutsuPieceType, DobutsuPieceMove>> moveAnimatorProvider;

  /**
   * Typed over piece type, Cell, Dimension and move to match the screen's MoveApplier parameter.
   */
  public final Provider<MoveApplier<DobutsuPieceType, Cell, Dimension, DobutsuPieceMove>> moveApplierProvider;

  public final Provider<Ref<Overlay>> overlayProvider;

  public final Provider<PieceStyles<DobutsuPieceType>> pieceStylesProvider;

  public final Provider<MoveRules<DobutsuPieceType, DobutsuPieceMove>> moveRulesProvider;

  public final Provider<Labels> labelsProvider;

  /**
   * Stores the providers without calling any of them, so no collaborator is created while the
   * provider graph is wired; creation waits for get.
   */
  public DobutsuScreenProvider(Provider<Registry> registryProvider,
      Provider<Ref<PieceRules<DobutsuPieceType, Cell, Dimension>>> pieceRulesProvider,
      Provider<Ref<BoardGroup<DobutsuPieceType, Cell, Dimension>>> boardProvider,
      Provider<ResultFuture<GameEvent>> resultFutureProvider,
      Provider<AssetManager> assetManagerProvider, Provider<AssetPack> assetPackProvider,
      Provider<MoveAnimator<DobutsuPieceType, DobutsuPieceMove>> moveAnimatorProvider,
      Provider<MoveApplier<DobutsuPieceType, Cell, Dimension, DobutsuPieceMove>> moveApplierProvider,
      Provider<Ref<Overlay>> overlayProvider,
      Provider<PieceStyles<DobutsuPieceType>> pieceStylesProvider,
      Provider<MoveRules<DobutsuPieceType, DobutsuPieceMove>> moveRulesProvider,
      Provider<Labels> labelsProvider) {
    this.registryProvider = registryProvider;
    this.pieceRulesProvider = pieceRulesProvider;
    this.boardProvider = boardProvider;
    this.resultFutureProvider = resultFutureProvider;
    this.assetManagerProvider = assetManagerProvider;
    this.assetPackProvider = assetPackProvider;
    this.moveAnimatorProvider = moveAnimatorProvider;
    this.moveApplierProvider = moveApplierProvider;
    this.overlayProvider = overlayProvider;
    this.pieceStylesProvider = pieceStylesProvider;
    this.moveRulesProvider = moveRulesProvider;
    this.labelsProvider = labelsProvider;
  }

  /**
   * Each call builds a new screen. A null from any provider goes to the screen constructor as is,
   * since no null check happens here.
   */
  @Override
  public Object get() {
    // The argument order must match the screen constructor.
    return new DobutsuGameScreen(registryProvider.get(), pieceRulesProvider.get(), boardProvider.get(), resultFutureProvider.get(), assetManagerProvider.get(), assetPackProvider.get(), moveAnimatorProvider.get(), moveApplierProvider.get(), overlayProvider.get(), pieceStylesProvider.get(), moveRulesProvider.get(), labelsProvider.get());
  }
}
