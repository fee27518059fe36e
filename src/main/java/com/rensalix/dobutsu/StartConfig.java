package com.rensalix.dobutsu;

import com.rensalix.serializable.dobutsu.DobutsuPieceType;
import com.rensalix.serializable.tile.Cell;

import java.util.EnumMap;
import java.util.List;

/**
 * Value object holding a board, the two king cell holders, hand counts, whether the king is in
 * check, and drop cells: the game state before a move.
 */
public final class StartConfig {

  /**
   * The constructor stores every argument as given. The EnumMap and list are not copied, so later
   * changes made through the caller's references show here.
   */
  public final board.PieceBoard<DobutsuPieceType> board;
  public final holder.ValueHolder firstKingHolder;
  public final holder.ValueHolder secondKingHolder;
  public final EnumMap<DobutsuPieceType, Integer> handCounts;
  public final boolean kingCellKnown;
  public final List<Cell> dropCells;

  public StartConfig(final board.PieceBoard<DobutsuPieceType> board, final holder.ValueHolder firstKingHolder,
              final holder.ValueHolder secondKingHolder, final EnumMap<DobutsuPieceType, Integer> handCounts,
              final boolean kingCellKnown, final List<Cell> dropCells) {
    this.board = board;
    this.firstKingHolder = firstKingHolder;
    this.secondKingHolder = secondKingHolder;
    this.handCounts = handCounts;
    this.kingCellKnown = kingCellKnown;
    this.dropCells = dropCells;
  }
}
