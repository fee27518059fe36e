/*
 * When run, calls release on the controller's first member, then on its second.
 */
package app.board2;

public class CleanupRunnable implements Runnable
{
	public final Cleanup controller;

	public CleanupRunnable(Cleanup controller) {
		this.controller = controller;
	}

	@Override
	public void run()
	{
		controller.first.release();
		controller.second.release();
	}
}
