/*
 * Stores one object per cell of a dimension in a flat row-major array; every slot is null until
 * set.
 */
package grid;

import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

/**
 * One value per cell of a dimension, null where nothing is set.
 */
public class Grid {
  public final Dimension dimension;
  public final Object[] values;

  public Grid(Dimension dimension) {
    this.dimension = dimension;
    this.values = new Object[dimension.getNumberOfRows() * dimension.getNumberOfColumns()];
  }

  public Object get(Cell cell) {
    // The index is row × columns + column; on a 4 × 3 grid, row 2 and column 1 give 7. The cell
    // must be inside the dimension, because an out-of-range column reaches another row's slot.
    return values[cell.getRow() * dimension.getNumberOfColumns() + cell.getColumn()];
  }

  public void set(Cell cell, Object value) {
    values[cell.getRow() * dimension.getNumberOfColumns() + cell.getColumn()] = value;
  }

  /** Takes every value of a grid of the same dimension. */
  public void copyFrom(Grid other) {
    // Copies as many values as this grid holds, so the other grid must be at least as big, or
    // arraycopy throws.
    System.arraycopy(other.values, 0, values, 0, values.length);
  }
}
