/*
 * Runs one step of the purchase-restore flow chosen by actionId: 0 hides the screen, 2 resets it,
 * 1 asks the user to confirm a restore with a prompt picked by locale language, and any other id
 * restores purchases and then buys the pending item. Failures in the last two steps are swallowed.
 */
package app.board2;

public final class PurchaseRestoreAction implements Runnable
{
	public final int actionId;
	public final AttackTables owner;

	public PurchaseRestoreAction(AttackTables owner, int actionId) {
		this.actionId = actionId;
		this.owner = owner;
	}

	@Override
	public final void run()
	{
		switch (actionId) {
			case 0: {
		final AttackTables board = owner;
		board.screen.hide();
			} break;
			case 1: {
		final AttackTables board = owner;
		String message = "Would you like to restore previously bought in-app purchases?";
		try
		{

			switch (board.locale.getLanguage())
			{
				case "vi":
					message = "Bạn có muốn khôi phục lại gói dịch vụ đã mua trước đây không?";
					break;
				case "ko":
					message = "이전에 구매하신 인앱결제를 복원하시겠습니까?";
					break;
			}
			// Confirming runs RestorePurchaseCallback with id 2, whose default branch restores
			// purchases.
			board.screen.confirm(board.localizer.translate("board_common", message), new RestorePurchaseCallback(board, 2));
		}
		catch (final RuntimeException ex)
		{
			ex.getMessage();
		}
			} break;
			case 2: {
		final AttackTables board = owner;
		board.screen.reset();
			} break;
			default: {
		final AttackTables board = owner;
		try
		{
			board.purchases.purchaseRestore();
			board.purchases.purchase(board.pending.id);
		}
		catch (final Throwable ex)
		{
			ex.getMessage();
		}
			} break;
		}
	}
}
