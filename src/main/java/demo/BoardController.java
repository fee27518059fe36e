/*
 * Abstract driver for a demo board. Subclasses reset, undo, show moves and redraw, and this class
 * keeps the last move given to it.
 */
package demo;

/**
 * Drives the board that a demo plays on: pieces of type T on cells C, moves M, shown by view V.
 */
public abstract class BoardController<T, C, M, V> {
  public Object lastMove;

  public abstract void resetBoard();

  public abstract void undoMoves();

  public abstract void showMove(Object move);

  public void setLastMove(Object move) {
    lastMove = move;
  }

  public abstract void refreshView();
}
