package screen;

import com.badlogic.gdx.assets.AssetManager;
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
 * The screen of a game of pieces T played with moves M whose changes are R.
 */
public class PieceGameScreen<T extends Enum<T>, M, R> {
  public final Registry registry;
  public final Ref<PieceRules<T, Cell, Dimension>> pieceRules;
  public final Ref<BoardGroup<T, Cell, Dimension>> board;
  public final ResultFuture<GameEvent> events;
  public final AssetManager assetManager;
  public final AssetPack assetPack;
  public final MoveAnimator<T, M> moveAnimator;
  public final MoveApplier<T, Cell, Dimension, M> moveApplier;
  public final Ref<Overlay> overlay;
  public final PieceStyles<T> pieceStyles;
  public final MoveRules<T, M> moveRules;
  public final Labels labels;

  public PieceGameScreen(Registry registry, Ref<PieceRules<T, Cell, Dimension>> pieceRules, Ref<BoardGroup<T, Cell, Dimension>> board, ResultFuture<GameEvent> events, AssetManager assetManager, AssetPack assetPack, MoveAnimator<T, M> moveAnimator, MoveApplier<T, Cell, Dimension, M> moveApplier, Ref<Overlay> overlay, PieceStyles<T> pieceStyles, MoveRules<T, M> moveRules, Labels labels) {
    this.registry = registry;
    this.pieceRules = pieceRules;
    this.board = board;
    this.events = events;
    this.assetManager = assetManager;
    this.assetPack = assetPack;
    this.moveAnimator = moveAnimator;
    this.moveApplier = moveApplier;
    this.overlay = overlay;
    this.pieceStyles = pieceStyles;
    this.moveRules = moveRules;
    this.labels = labels;
  }
}
