/*
 * Final fields for a piece's cell, type and id; moves report captures by this id.
 */
package pieces;

/**
 * A piece of type T with its id on a cell.
 */
public class PlacedPiece<T, C> {
  public final C cell;
  public final T type;
  public final int id;

  public PlacedPiece(C cell, T type, int id) {
    this.cell = cell;
    this.type = type;
    this.id = id;
  }
}
