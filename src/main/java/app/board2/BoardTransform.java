/*
 * Declares one operation that takes a MoveTable and returns a MoveTable.
 */
package app.board2;

import moves.MoveTable;

public interface BoardTransform
{
	MoveTable transform(final MoveTable moveTable);
}
