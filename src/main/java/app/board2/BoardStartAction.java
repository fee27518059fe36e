/*
 * When run, starts the owner's screen if its gate is enabled, and otherwise opens that screen with
 * a fade transition.
 */
package app.board2;

import transitions.Transition;

public final class BoardStartAction implements Runnable {
	public final AttackTables owner;

	public BoardStartAction(AttackTables owner, int actionId) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		final AttackTables board = owner;

		if (board.gate.enabled) {
			board.screen.start();

		} else {
			board.screen.open(Transition.FADE, false);
		}
	}
}
