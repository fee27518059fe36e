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
  public final BoardConfig boardConfig;
  public final LayoutConfig layoutConfig;
  public final PieceLayout pieceLayout;
  public final DataPublisher dataPublisher;
  public final GameRecords records;
  public final Publisher<?> publisher;
  public final RecordObserver recordObserver;

  public Renderer(BoardConfig boardConfig, LayoutConfig layoutConfig, PieceLayout pieceLayout,
      DataPublisher dataPublisher, GameRecords records, Publisher<?> publisher,
      RecordObserver recordObserver) {
    this.boardConfig = boardConfig;
    this.layoutConfig = layoutConfig;
    this.pieceLayout = pieceLayout;
    this.dataPublisher = dataPublisher;
    this.records = records;
    this.publisher = publisher;
    this.recordObserver = recordObserver;
  }
}
