/*
 * An immutable row and column used as a board coordinate, compared and hashed by both numbers so
 * it can key maps and sets.
 */
package com.rensalix.serializable.tile;

import java.util.Objects;

/**
 * A row and a column of a board. Cells with the same row and column are equal.
 */
public final class Cell implements Coordinate {
  public final int row;
  public final int column;

  public Cell(int row, int column) {
    this.row = row;
    this.column = column;
  }

  public static Cell of(int row, int column) {
    return new Cell(row, column);
  }

  public int getRow() {
    return row;
  }

  public int getColumn() {
    return column;
  }

  @Override
  public boolean equals(Object obj) {
    // No range is checked here: negative or off-board cells are allowed, and Dimension.isValid
    // decides whether a cell is on a board.
    return obj instanceof Cell && ((Cell) obj).row == row && ((Cell) obj).column == column;
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, so equal cells always share a hash.
    return Objects.hash(row, column);
  }
}
