package app.board2;

import java.util.Objects;

public class FailingRunnable implements Runnable
{
	public final Cleanup.Fallback args;

	public FailingRunnable(Cleanup.Fallback args) {
		this.args = args;
	}

	@Override
	public void run()
	{
		// Always fails: checks the target, then throws a NullPointerException.
		Objects.requireNonNull(args.target);
		// When target is null, the exception comes from requireNonNull instead.
		throw null;
	}
}
