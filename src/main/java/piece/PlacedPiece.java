/*
 * Fits the generic placed piece to board Cells by casting the given Coordinate; any other
 * Coordinate kind throws.
 */
package piece;

import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Coordinate;

/**
 * A piece with its id on a cell of the board.
 */
public class PlacedPiece<T> extends pieces.PlacedPiece<T, Cell> {

  public PlacedPiece(Coordinate coordinate, T type, int id) {
    super((Cell) coordinate, type, id);
  }
}
