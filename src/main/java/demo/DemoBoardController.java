/*
 * Connects a DobutsuGameState2 to a GridBoardGroup for scripted demos. Each change to the game is
 * followed by refreshView, which rebuilds the pieces on the view from the board's current
 * position: a reset, the undoing of every move, or a shown move. The namer picks each piece's
 * image.
 */
package demo;

import com.rensalix.dobutsu.DobutsuGameState2;
import com.rensalix.serializable.dobutsu.DobutsuPieceMove;
import com.rensalix.serializable.dobutsu.DobutsuPieceType;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import boardview.GridBoardGroup;
import game.AbstractGame;
import render.ImageNamer;
import zb.PieceModel;

/**
 * Drives the board that a demo plays on: a game of Dobutsu, and the board group that shows it. The
 * view is drawn anew from the game's position, at once after a reset, an undo or a shown move.
 */
public class DemoBoardController extends BoardController<DobutsuPieceType, Cell, DobutsuPieceMove, GridBoardGroup<DobutsuPieceType, Cell, Dimension>> {
  public final DobutsuGameState2 game;
  public final GridBoardGroup<DobutsuPieceType, Cell, Dimension> view;
  public final ImageNamer<DobutsuPieceType> namer;

  public DemoBoardController(DobutsuGameState2 game, GridBoardGroup<DobutsuPieceType, Cell, Dimension> view, ImageNamer<DobutsuPieceType> namer) {
    this.game = game;
    this.view = view;
    this.namer = namer;
  }

  @Override
  public void resetBoard() {
    game.board.reset();
    refreshView();
  }

  /** Takes back every move made since the reset. */
  @Override
  public void undoMoves() {
    // The board is cast to AbstractGame to reach canUndo and undo; a board of any other type makes
    // this cast throw ClassCastException.
    AbstractGame<?, ?, ?> board = (AbstractGame<?, ?, ?>) game.board;
    while (board.canUndo()) {
      board.undo();
    }
    // The view is redrawn once, after the last undo, not once per undone move.
    refreshView();
  }

  @Override
  public void showMove(Object move) {
    // The move must be a PieceMove; otherwise the cast throws before the game changes.
    game.applyMove((PieceMove) move);
    refreshView();
  }

  /** Puts one piece actor on each occupied cell, in the namer's images. */
  @Override
  public void refreshView() {
    // A new PieceModel is made for every piece on each refresh, pairing its type with the image
    // name the namer gives for that type.
    view.showPosition(game.board.position(), type -> new PieceModel(type, namer.imageName(type)));
  }
}
