/*
 * Lays a board out on square cells sized by the CellMapper: the board picture spans the playing
 * rows, and a PieceLayer above it holds the piece actors. showPosition rebuilds that layer from a
 * PieceBoard, and sizeChanged refits the cells and re-places every piece on each resize.
 */
package boardview;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.Dimension;

import java.util.Collections;
import java.util.function.Function;

import app.board.PieceLayer;
import app.callbacks.DeferredTask;
import geometry.CellMapper;
import zb.PieceModel;

/**
 * A board drawn on a grid of square cells: the board picture under the playing rows, the hand rows
 * below and above it, and the pieces on top.
 */
public class GridBoardGroup<T, C, D> extends BoardGroup<T, C, D> {
  public final CellMapper cellMapper;
  public final PieceLayer pieceLayer;
  public final Image background;
  public final int handRows;

  public GridBoardGroup(Texture boardTexture, PieceLayer.Context context, Dimension dimension, int handRows, jb.BoardTheme theme) {
    this.cellMapper = context.cellMapper;
    this.handRows = handRows;
    this.background = new Image(boardTexture);
    this.pieceLayer = new PieceLayer(context, dimension, theme);
    // The background is added first so that it stays under the piece layer, since scene2d draws
    // children in the order they were added.
    addActor(background);
    addActor(pieceLayer);
  }

  /** Puts one piece actor on each occupied cell of the position, in place of those shown before. */
  @SuppressWarnings("unchecked")
  public void showPosition(board.PieceBoard<?> position, Function<T, PieceModel> models) {
    // All three stores are emptied before rebuilding, so no actor, id entry or grid slot from the
    // previous position survives; fill keeps the grid list's size.
    pieceLayer.clearChildren();
    pieceLayer.actorsById.clear();
    Collections.fill(pieceLayer.grid.p, null);
    for (Coordinate cell : position.coordinates()) {
      if (position.pieceIdAt(cell) != -1) {
        new DeferredTask(this, (Cell) cell, models.apply((T) position.typeAt(cell)), position.pieceIdAt(cell)).run();
      }
    }
  }

  public float getCellSize() {
    return cellMapper.cellSize;
  }

  @Override
  protected void sizeChanged() {
    cellMapper.fit(getWidth(), getHeight());
    float size = getCellSize();
    // Example: rows 6, handRows 1 and cell size 50 put the picture at y 50 with height 200,
    // leaving one hand row below and one above.
    background.setBounds(0, handRows * size, cellMapper.config.columns * size, (cellMapper.config.rows - 2 * handRows) * size);
    pieceLayer.setSize(getWidth(), getHeight());
    pieceLayer.placeAll();
    super.sizeChanged();
  }
}
