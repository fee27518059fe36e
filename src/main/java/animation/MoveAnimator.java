/*
 * Applies a move's changes to the piece layer in a fixed order. It removes the captured actor,
 * clears and then refills the moved pieces' slots while sliding those pieces, swaps the models of
 * changed pieces and adds new ones. It runs the callback after one duration.
 */
package animation;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import java.util.ArrayList;
import java.util.List;

import aa.PieceActor;
import app.board.PieceLayer;
import app.callbacks.DeferredTask;
import boardview.GridBoardGroup;
import geometry.Position;
import pieces.PlacedPiece;
import rules.PieceRules;
import screen.MoveChanges;

/**
 * Shows what a move M of pieces T changed: the pieces that moved slide to their cells, a piece
 * that left the board goes, a piece that changed type shows its new image, a new piece appears.
 */
public class MoveAnimator<T, M> {
  public final float duration;

  public MoveAnimator(float duration) {
    this.duration = duration;
  }

  /** Starts the animation, and runs done when it has ended. */
  public void animate(GridBoardGroup<T, Cell, Dimension> board, MoveChanges<T> changes, PieceRules<T, Cell, Dimension> rules, Runnable done) {
    PieceLayer layer = board.pieceLayer;
    List<Object> slots = layer.grid.p;
    if (changes.hasCapturedPiece()) {
      PieceActor<?> captured = layer.actorsById.remove(changes.getCapturedPieceId());
      // The captured actor must be in the slots; otherwise indexOf returns -1 and set throws.
      slots.set(slots.indexOf(captured), null);
      captured.remove();
    }
    List<PlacedPiece<T, Cell>> moved = new ArrayList<>(changes.getMovedPieces());
    if (changes.hasValidRowPiece()) {
      moved.add(changes.getValidRowPiece());
    }
    // All old slots are cleared before any new slot is filled, so a piece moving into a cell that
    // another moved piece is leaving does not get wiped.
    for (PlacedPiece<T, Cell> piece : moved) {
      slots.set(slots.indexOf(layer.actorsById.get(piece.id)), null);
    }
    for (PlacedPiece<T, Cell> piece : moved) {
      PieceActor<?> actor = layer.actorsById.get(piece.id);
      slots.set(a2.e_2.u(piece.cell, layer.grid.o), actor);
      Position position = board.cellMapper.toPosition(piece.cell.getRow(), piece.cell.getColumn());
      // Brought to the front so that it slides above the other pieces, and it ends centred on its
      // cell.
      actor.toFront();
      actor.addAction(Actions.moveTo(position.x - actor.getWidth() / 2, position.y - actor.getHeight() / 2, duration));
    }
    for (PlacedPiece<T, Cell> piece : changes.getChangedPieces()) {
      layer.actorsById.get(piece.id).setModel(rules.modelOf(piece.type));
    }
    for (PlacedPiece<T, Cell> piece : changes.getAddedPieces()) {
      new DeferredTask(board, piece.cell, rules.modelOf(piece.type), piece.id).run();
    }
    // Every slide uses the same duration, so a delay of that length on the board runs done once
    // all the slides have ended.
    board.addAction(Actions.delay(duration, Actions.run(done)));
  }
}
