/*
 * Adapts lists of T to the base diff's element type through raw casts.
 */
package changes;

import com.rensalix.serializable.dobutsu.DobutsuPieceType;
import com.rensalix.serializable.tile.Cell;

import java.util.List;

/**
 * What a move changed, from lists of T: added and moved pieces, the ids of pieces that left the
 * board, and the pieces whose type changed.
 */
public class PositionDiff<T> extends diff.BoardDiff<DobutsuPieceType, Cell> {

  @SuppressWarnings({"unchecked", "rawtypes"})
  public PositionDiff(List<T> added, List<T> moved, List<T> captured, List<T> changed) {
    // The casts check nothing: elements are passed on as they are, so a list of the wrong type
    // fails only where its elements are read.
    super((List) added, (List) moved, (List) captured, (List) changed);
  }
}
