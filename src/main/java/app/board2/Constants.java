/*
 * Holds the board's cell count, 3 × 4 = 12; the private constructor stops instances.
 */
package app.board2;

/**
 * Fixed numbers of the board: 3 columns by 4 rows.
 */
public final class Constants
{
	public static final int BOARD_SIZE = 12;

	private Constants()
	{
	}
}
