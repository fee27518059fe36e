package com.rensalix.dobutsu;

import com.rensalix.serializable.dobutsu.DobutsuPieceMove;
import com.rensalix.serializable.dobutsu.DobutsuPieceType;

import java.util.List;

/**
 * {@link DobutsuBoard} is a board of Dobutsu pieces that can be copied and that reports its piece
 * types and their counts.
 */
public interface DobutsuBoard extends model.PieceBoard<DobutsuPieceType, DobutsuPieceMove> {

  /**
   * DobutsuGameState2.copy and duplicate build a new game on the board returned by copy().
   */
  int countOf(DobutsuPieceType type);

  DobutsuBoard copy();

  List<DobutsuPieceType> getPieceTypes();
}
