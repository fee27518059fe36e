/*
 * Holds the registry, labels, piece styles and board that the hand-count labels are built from;
 * inventoryLabels is the only non-final field, and the constructor leaves it null.
 */
package com.rensalix.dobutsu;

import inject.Registry;
import pieceart.PieceStyles;
import widgets.Labels;

/**
 * What the hand-count labels of a Dobutsu board are made from; they are made anew for each board.
 */
public class DobutsuBoardView {
  public final Registry registry;
  public final Labels labels;
  public final PieceStyles pieceStyles;
  public final DobutsuBoard board;
  public InventoryLabels inventoryLabels;

  public DobutsuBoardView(Registry registry, Labels labels, PieceStyles pieceStyles, DobutsuBoard board) {
    this.registry = registry;
    this.labels = labels;
    this.pieceStyles = pieceStyles;
    this.board = board;
  }
}
