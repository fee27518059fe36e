/*
 * Turns tapped cells into moves, and reports a fixed origin cell and whether a move needs
 * confirming.
 */
package input;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Cell;

/**
 * Turns the cells a player taps into moves.
 */
public interface MoveInput {

  PieceMove createMove(Cell origin, Cell destination);

  Cell originCell();

  boolean requiresConfirmation();
}
