package boardscreen;

import com.badlogic.gdx.assets.AssetManager;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import boardview.BoardGroup;
import events.GameEvent;
import events.ResultFuture;
import inject.Registry;
import refs.Ref;
import screen.CellHighlighter;

/**
 * The board part of a game screen: the board of pieces of type T, and the controller that turns
 * taps on it into moves, marking the picked piece with the highlighter.
 */
public class BoardScreen<T> {
  public final Ref<BoardGroup<T, Cell, Dimension>> board;
  public final Registry registry;
  public final ResultFuture<GameEvent> events;
  public final CellHighlighter<Cell> highlighter;
  public final AssetManager assetManager;
  public rb.BoardController controller;

  public BoardScreen(Ref<BoardGroup<T, Cell, Dimension>> board, Registry registry, ResultFuture<GameEvent> events, CellHighlighter<Cell> highlighter, AssetManager assetManager) {
    this.board = board;
    this.registry = registry;
    this.events = events;
    this.highlighter = highlighter;
    this.assetManager = assetManager;
  }
}
