/*
 * A screen panel tied to a board group, where each layout pass brings the panel in step through
 * update.
 */
package ic;

/**
 * Follows a board: once attached, update() brings it in step with the board, and every change of
 * the board's size lays it out again.
 */
public abstract class BoardTracker extends screen.ScreenPanel {
  public boolean attached;
  public boardview.GridBoardGroup<?, ?, ?> board;

  public abstract void update();

  @Override
  public void layout() {
    // Every layout pass, such as one caused by a resize, runs a full update.
    update();
  }
}
