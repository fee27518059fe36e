/*
 * Calls the panel's layoutResult on every size change and ignores the bounds; it only takes effect
 * once it is added to a BoardGroup's listeners.
 */
package app.board;

import geometry.Bounds;
import listeners.BoundsListener;

/**
 * Keeps the result overlay over the whole board when the board changes size.
 */
public class TranspositionHistory implements BoundsListener {
    public final GameBoardPanel panel;

    public TranspositionHistory(GameBoardPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onBoundsChanged(Bounds bounds) {
        panel.layoutResult();
    }
}
