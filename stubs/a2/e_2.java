package a2;

import java.util.Objects;

/**
 * Stand-in for the obfuscated static helpers merged by the code shrinker.
 */
public final class e_2 {
  private e_2() {}

  /** The slot of a cell in a grid of the dimension, row by row. */
  public static int u(com.rensalix.serializable.tile.Cell cell, com.rensalix.serializable.tile.Dimension dimension) {
    return cell.getRow() * dimension.getNumberOfColumns() + cell.getColumn();
  }

  public static boolean t(Object a, Object b) {
    return Objects.equals(a, b);
  }
}
