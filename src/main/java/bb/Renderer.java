/*
 * Declares a renderer for pieces of type T, built from board and layout configs, a piece layout,
 * publishers, records and an observer.
 */
package bb;

import ec.GameRecords;
import ec.RecordObserver;
import rb.Publisher;
import vb.BoardConfig;
import xc.LayoutConfig;

/**
 * Draws the board and its pieces of type T.
 */
public class Renderer<T> {
  public Renderer(BoardConfig boardConfig, LayoutConfig layoutConfig, PieceLayout pieceLayout,
      DataPublisher dataPublisher, GameRecords records, Publisher<?> publisher,
      RecordObserver recordObserver) {
  }
}
