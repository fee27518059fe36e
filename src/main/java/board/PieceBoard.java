/*
 * Keeps two parallel grids over one dimension, one holding each cell's piece type and one its
 * piece id, and keeps them in step. put writes both and takes the next id, move carries both to
 * the new cell, replace changes only the type, and clear empties both. Ids let a view follow one
 * piece through moves and type changes, while rankAt reports its current type. copy duplicates
 * both grids and the counter, so the copy numbers new pieces from the same value.
 */
package board;

import com.rensalix.serializable.dobutsu.DobutsuPieceType;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.Dimension;

import grid.Grid;

/**
 * A board of pieces of type T over a dimension. Each piece put on the board gets a new id, which
 * it keeps while it moves or changes type; nextId is the id that the next piece gets.
 */
public class PieceBoard<T extends piece.PieceType> implements MutableBoard<T> {
  public final DobutsuPieceType.Factory factory;
  public final Dimension dimension;
  public final Grid pieces;
  public final Grid ids;
  /**
   * Starts at 0 and only grows: put uses the value and then adds one, so two puts give ids 0 and 1
   * and leave 2; clearing never lowers it, so ids are not reused.
   */
  public int nextId;

  public PieceBoard(DobutsuPieceType.Factory factory, Dimension dimension) {
    this.factory = factory;
    this.dimension = dimension;
    this.pieces = new Grid(dimension);
    this.ids = new Grid(dimension);
  }

  @Override
  public Dimension getDimension() {
    return dimension;
  }

  @SuppressWarnings("unchecked")
  public T get(Cell cell) {
    // The cast is unchecked: whatever object the grid holds comes back as T, and an empty cell
    // gives null.
    return (T) pieces.get(cell);
  }

  public boolean isEmpty(Cell cell) {
    return pieces.get(cell) == null;
  }

  @Override
  public void clear() {
    // Walks every cell of the dimension; nextId keeps its value, so pieces put afterwards still
    // get new ids.
    for (Cell cell : dimension) {
      clear(cell);
    }
  }

  public void clear(Cell cell) {
    pieces.set(cell, null);
    ids.set(cell, null);
  }

  /** Puts a new piece on the cell. */
  @Override
  public void put(Cell cell, T piece) {
    pieces.set(cell, piece);
    // An occupied cell is overwritten: the old piece and its id are gone, and the new piece always
    // gets a fresh id.
    ids.set(cell, nextId++);
  }

  /** Changes the type of the piece on the cell; it keeps its id. */
  public void replace(Cell cell, T piece) {
    pieces.set(cell, piece);
  }

  /** Moves the piece on from to to, over whatever stood there. */
  public void move(Cell from, Cell to) {
    // Piece and id are copied before from is cleared; since clearing runs last, a move with from
    // equal to to leaves that cell empty.
    pieces.set(to, pieces.get(from));
    ids.set(to, ids.get(from));
    clear(from);
  }

  public PieceBoard<T> copy() {
    // The copy shares factory and dimension but gets its own grids, filled by copyFrom, and the
    // same nextId.
    PieceBoard<T> copy = new PieceBoard<>(factory, dimension);
    copy.pieces.copyFrom(pieces);
    copy.ids.copyFrom(ids);
    copy.nextId = nextId;
    return copy;
  }

  public Iterable<? extends Coordinate> coordinates() {
    return dimension;
  }

  /** The id of the piece on the cell, or -1 if it is empty. */
  public Integer pieceIdAt(Coordinate coordinate) {
    // The coordinate must be a Cell, as the cast requires; another Coordinate type fails with
    // ClassCastException.
    Object id = ids.get((Cell) coordinate);
    return id == null ? -1 : (Integer) id;
  }

  public T typeAt(Coordinate coordinate) {
    return get((Cell) coordinate);
  }

  /** The type id of the piece on the cell, which changes when it is promoted or captured; -1 if empty. */
  public int rankAt(Coordinate coordinate) {
    T type = typeAt(coordinate);
    // Example: a cell whose type has getId 5 gives 5; an empty cell gives -1, like pieceIdAt.
    return type == null ? -1 : type.getId();
  }
}
