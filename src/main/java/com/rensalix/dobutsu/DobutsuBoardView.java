package com.rensalix.dobutsu;

import inject.Registry;
import pieceart.PieceStyles;
import widgets.Labels;

/**
 * What the hand-count labels of a Dobutsu board are made from; they are made anew for each board.
 */
public class DobutsuBoardView {
  public final Registry assets;
  public final Labels skin;
  public final PieceStyles layout;
  public final DobutsuBoard settings;
  public InventoryLabels inventoryLabels;

  public DobutsuBoardView(Registry assets, Labels skin, PieceStyles layout, DobutsuBoard settings) {
    this.assets = assets;
    this.skin = skin;
    this.layout = layout;
    this.settings = settings;
  }
}
