/*
 * Converts between board cells and group coordinates using square cells. fit must run before any
 * conversion, because cellSize starts at zero.
 */
package geometry;

import com.rensalix.serializable.tile.Cell;

/**
 * Maps the cells of a board, row 0 at the bottom, to points of the group that draws it, and back.
 */
public class CellMapper {
  public final Config config;
  public float cellSize;

  public CellMapper(Config config) {
    this.config = config;
  }

  /** The centre of a cell; fractions of a row or column are allowed. */
  public Position toPosition(float row, float column) {
    // For example, with cellSize 50, row 1 and column 2 give (125, 75); x follows the column and y
    // the row.
    return new Position((column + 0.5f) * cellSize, (row + 0.5f) * cellSize);
  }

  /** The cell under a point, or null outside the board. */
  public Cell toCell(float x, float y) {
    // floor rather than a cast keeps points just below or left of the board negative, so they map
    // to null; -10 / 50 gives -1, not 0.
    int row = (int) Math.floor(y / cellSize);
    int column = (int) Math.floor(x / cellSize);
    return row >= 0 && row < config.rows && column >= 0 && column < config.columns ? Cell.of(row, column) : null;
  }

  /** Sizes the cells so that the board fits the given width and height. */
  public void fit(float width, float height) {
    // Taking the smaller ratio keeps the whole board inside; 400 × 300 for 4 rows and 4 columns
    // gives min(100, 75) = 75.
    cellSize = Math.min(width / config.columns, height / config.rows);
  }

  /** How many rows and columns the board has. */
  public static class Config {
    public final int rows;
    public final int columns;

    public Config(int rows, int columns) {
      this.rows = rows;
      this.columns = columns;
    }
  }
}
