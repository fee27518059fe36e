package board;

import com.rensalix.serializable.dobutsu.DobutsuPieceType;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import grid.Grid;

/**
 * A board of pieces of type T over a dimension; the factory turns piece ids into pieces.
 */
public class PieceBoard<T> implements MutableBoard<T> {
  public final DobutsuPieceType.Factory factory;
  public final Dimension layout;
  public final Grid pieces;

  public PieceBoard(DobutsuPieceType.Factory factory, Dimension layout) {
    this.factory = factory;
    this.layout = layout;
    this.pieces = new Grid(layout);
  }

  @Override
  public Dimension getDimension() {
    return layout;
  }

  @SuppressWarnings("unchecked")
  public T get(Cell cell) {
    return (T) pieces.get(cell);
  }

  @Override
  public void clear() {
    for (Cell cell : layout) {
      pieces.set(cell, null);
    }
  }

  @Override
  public void put(Cell cell, T piece) {
    pieces.set(cell, piece);
  }
}
