/*
 * The game's report of one move, which MoveApplier returns: added, moved and retyped pieces on
 * Cells, an optional captured piece id, the target cell and a valid-row piece with its has-check.
 */
package screen;

import com.rensalix.serializable.tile.Cell;

import pieces.PlacedPiece;

import java.util.List;

/**
 * The pieces that one move adds, moves, captures and changes the type of.
 */
public interface MoveChanges<T> extends effects.MoveEffect, ic.RenderConfig {

  boolean hasValidRowPiece();

  List<T> getPieceTypes();

  List<PlacedPiece<T, Cell>> getChangedPieces();

  List<PlacedPiece<T, Cell>> getAddedPieces();

  List<PlacedPiece<T, Cell>> getMovedPieces();

  PlacedPiece<T, Cell> getValidRowPiece();

  boolean hasCapturedPiece();

  Integer getCapturedPieceId();

  Cell getTargetCell();
}
