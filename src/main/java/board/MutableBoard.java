/*
 * Lets code fill any board: read its dimension, empty it, then put pieces cell by cell.
 */
package board;

import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

/**
 * A board whose pieces can be changed.
 */
public interface MutableBoard<T> {

  Dimension getDimension();

  /** Empties every cell. */
  void clear();

  void put(Cell cell, T piece);
}
