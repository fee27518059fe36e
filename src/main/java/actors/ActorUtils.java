/*
 * Two static helpers that size a label's font to a cell and centre the label; centerAt uses the
 * label's current size, so call it after scaleToCell.
 */
package actors;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Fits labels to the cells of a board.
 */
public final class ActorUtils {
  private ActorUtils() {}

  /** Scales the label's font so that its line is a third of a cell high. */
  public static void scaleToCell(Label label, float cellSize) {
    label.setFontScale(1f);
    float lineHeight = label.getStyle().font.getLineHeight();
    // A 120-pixel cell with a 20-pixel line gives a scale of 120 / 3 / 20 = 2.
    label.setFontScale(cellSize / 3f / lineHeight);
    label.pack();
  }

  public static void centerAt(Label label, float x, float y) {
    label.setPosition(x - label.getWidth() / 2, y - label.getHeight() / 2);
  }
}
