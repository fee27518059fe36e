/*
 * Holds two Releasable references that are fixed at construction; nothing here calls release, so
 * the first-then-second order is up to whoever does.
 */
package app.board2;

/**
 * Two things to release together, first and then second.
 */
public class Cleanup
{
	public final Releasable first;
	public final Releasable second;

	public Cleanup(Releasable first, Releasable second)
	{
		this.first = first;
		this.second = second;
	}

	/**
	 * Holds something until it is released.
	 */
	public interface Releasable
	{
		void release();
	}

	/**
	 * The target of a cleanup that can only fail.
	 */
	public static class Fallback
	{
		/**
		 * Fallback only keeps a target object, which can be of any type.
		 */
		public final Object target;

		public Fallback(Object target)
		{
			this.target = target;
		}
	}
}
