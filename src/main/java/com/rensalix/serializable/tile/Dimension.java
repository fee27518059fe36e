/*
 * A board size that tests whether a cell lies inside it and yields every cell in row-major order.
 * Equality and hashing use both counts.
 */
package com.rensalix.serializable.tile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Rows and columns of a board. Iterates its cells row by row, row 0 first.
 */
public final class Dimension implements DimensionType, Iterable<Cell> {
  public final int rows;
  public final int columns;

  public Dimension(int rows, int columns) {
    this.rows = rows;
    this.columns = columns;
  }

  public static Dimension of(int rows, int columns) {
    return new Dimension(rows, columns);
  }

  public int getNumberOfRows() {
    return rows;
  }

  public int getNumberOfColumns() {
    return columns;
  }

  public boolean isValid(Cell cell) {
    // Bounds are zero-based and the upper bound is excluded; on a 4 × 3 board, row 3 or column 3
    // is off the board.
    return cell.getRow() >= 0 && cell.getRow() < rows && cell.getColumn() >= 0 && cell.getColumn() < columns;
  }

  @Override
  public Iterator<Cell> iterator() {
    // A new list is built on each call, so every iteration creates rows × columns cells; a 2 × 2
    // board yields (0,0), (0,1), (1,0), (1,1).
    List<Cell> cells = new ArrayList<>();
    for (int row = 0; row < rows; row++) {
      for (int column = 0; column < columns; column++) {
        cells.add(Cell.of(row, column));
      }
    }
    return cells.iterator();
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof Dimension && ((Dimension) obj).rows == rows && ((Dimension) obj).columns == columns;
  }

  @Override
  public int hashCode() {
    // Different shapes can share a hash, such as 1 × 31 and 2 × 0, which both give 62; equals
    // still tells them apart.
    return rows * 31 + columns;
  }
}
