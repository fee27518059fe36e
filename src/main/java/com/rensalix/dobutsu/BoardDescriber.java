/*
 * Exports a position as a FEN-style string through the game's sfen engine. The board is kept only
 * when it is a DobutsuGameState; otherwise game is null.
 */
package com.rensalix.dobutsu;

public class BoardDescriber implements export.PositionExporter {

  public final DobutsuGameState game;

  public BoardDescriber(final DobutsuBoard board) {
    this.game = board instanceof DobutsuGameState ? (DobutsuGameState) board : null;
  }

  @Override
  public String exportPosition() {
    var sfenWrapper = game.sfenEngine;
    return sfenWrapper.engine.fen(sfenWrapper.position.attackTables, true, false, 0, "-");
  }

  @Override
  public int formatVersion() {
    // Version 3 is reported with a game and 1 without.
    return game == null ? 1 : 3;
  }
}
