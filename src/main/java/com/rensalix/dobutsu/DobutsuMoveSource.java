/*
 * Move input for this game. It turns an origin and destination cell into a move via
 * DobutsuPieceMove.deciding, reads the origin cell from the board and never asks for confirmation.
 */
package com.rensalix.dobutsu;

import com.rensalix.serializable.dobutsu.DobutsuPieceMove;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Cell;

public class DobutsuMoveSource implements input.MoveInput {
  public final DobutsuBoard board;

  public DobutsuMoveSource(final DobutsuBoard board) {
    this.board = board;
  }

  @Override
  public PieceMove createMove(final Cell origin, final Cell destination) {
    return DobutsuPieceMove.deciding(origin, destination);
  }

  @Override
  public Cell originCell() {
    return board.originCell();
  }

  @Override
  public boolean requiresConfirmation() {
    return false;
  }
}
