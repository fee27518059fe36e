/*
 * Lets one listener class serve four target types. onBoundsChanged switches on the kind fixed at
 * construction and casts target to the matching type, so kind and target must agree or a
 * ClassCastException is thrown.
 */
package com.rensalix.dobutsu;

import app.board.GameBoardPanel;
import geometry.Bounds;
import listeners.BoundsListener;
import screen.ScreenPanel;
import ui.StatusBar;

/**
 * Forwards bounds changes to one target, chosen by kind.
 */
public final class DispatchingRunnable implements BoundsListener {
    public final int kind;
    public final Object target;
    public DispatchingRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onBoundsChanged(Bounds bounds) {
        switch (this.kind) {
            // InventoryLabels registers itself with kind 0.
            case 0:
                ((InventoryLabels) this.target).updatePositions();
                return;
            case 1:
                ((GameBoardPanel.PlayerPanel) this.target).layout();
                return;
            case 2:
                ((ScreenPanel) this.target).layout();
                return;
            // Any kind other than 0, 1 or 2 treats target as a StatusBar.Row.
            default:
                ((StatusBar.Row) this.target).layout();
                return;
        }
    }
}
