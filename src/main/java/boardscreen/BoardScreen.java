/*
 * Declares the board part of a game screen, built from a reference to a board group over Cell and
 * Dimension, the registry, a future of game events, a cell highlighter and the asset manager.
 */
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
  public rb.BoardController controller;

  public BoardScreen(Ref<BoardGroup<T, Cell, Dimension>> board, Registry registry, ResultFuture<GameEvent> events, CellHighlighter<Cell> highlighter, AssetManager assetManager) {
  }
}
