/*
 * Runs one step chosen by actionId: 0 starts a one- or two-player game by mode, 1 asks the user to
 * confirm a restore-then-purchase when flags are disabled, and any other id restores purchases,
 * swallowing any failure.
 */
package app.board2;

import purchases.PurchaseRequests;
import runtime.GameMode;

public final class RestorePurchaseCallback implements Runnable
{
	public final int actionId;
	public final AttackTables owner;

	public RestorePurchaseCallback(AttackTables owner, int actionId) {
		this.actionId = actionId;
		this.owner = owner;
	}

	@Override
	public final void run()
	{
		switch (actionId) {
			case 0: {
		final AttackTables board = owner;
		if (board.mode == GameMode.ONE_PLAYER)
			board.screen.startOnePlayer();
		else
			board.screen.startTwoPlayers();
			} break;
			case 1: {
		final AttackTables board = owner;
		if (!board.flags.isEnabled())
		{
			board.logger.log("Restoring purchase and then purchase %s", board.pending.id);
			try
			{
				// Confirming runs PurchaseRestoreAction with id 3, whose default branch restores
				// purchases and buys the pending item.
				board.screen.confirm(board.localizer.translate("board_common", PurchaseRequests.forLocale(board.locale)), new PurchaseRestoreAction(board, 3));
			}
			catch (final RuntimeException ex)
			{
				ex.getMessage();
			}
		}
			} break;
			default: {
		final AttackTables board = owner;
		try
		{
			board.purchases.purchaseRestore();
		}
		catch (final Throwable ex)
		{
			ex.getMessage();
		}
			} break;
		}
	}
}
