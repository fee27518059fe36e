/*
 * highlight stores the cell and calls update, which puts the box just before the piece layer, so
 * under the pieces, shows it only while a cell is set and fits it to that cell.
 */
package screen;

import com.badlogic.gdx.graphics.Color;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Coordinate;

import actors.TintedBox;
import geometry.Position;

/**
 * Marks one cell of the board it tracks, such as the piece a player picked; null marks none.
 */
public class CellHighlighter<C extends Coordinate> extends ic.BoardTracker {
  public final TintedBox mark;
  public Cell cell;

  public CellHighlighter(Color color) {
    this.mark = new TintedBox(6, color);
    mark.setVisible(false);
    // Disabled touch lets taps pass through to the board.
    mark.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
  }

  public void highlight(Coordinate coordinate) {
    this.cell = (Cell) coordinate;
    update();
  }

  @Override
  public void update() {
    if (board == null) {
      return;
    }
    if (mark.getParent() != board) {
      board.addActorBefore(board.pieceLayer, mark);
    }
    mark.setVisible(cell != null);
    if (cell != null) {
      float size = board.getCellSize();
      Position position = board.cellMapper.toPosition(cell.getRow(), cell.getColumn());
      // The mapper's position is the cell centre, so half a cell comes off each side.
      mark.setBounds(position.x - size / 2, position.y - size / 2, size, size);
    }
  }
}
