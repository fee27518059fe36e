/*
 * Turns board taps into picks and moves. setBoard must run first: its click listener maps each
 * touch point to a cell for tap. A move starts at moveInput's origin cell when it has one, else at
 * this controller's pick; sideToMove must be set before the first tap, while mover and
 * cellListener may stay null.
 */
package rb;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;

import java.util.function.Predicate;
import java.util.function.Supplier;

import aa.PieceActor;

import boardview.GridBoardGroup;
import input.MoveInput;
import jb.CellState;
import piece.PieceSideResolver;
import screen.CellHighlighter;

/**
 * Turns taps on the board into moves: a tap on a piece of the side to move picks it, a tap on another cell makes the
 * move from the picked piece there. A move that the mover refuses drops the pick.
 */
public class BoardController {
  public final CellHighlighter<Cell> highlighter;
  public final MoveInput moveInput;
  /** Told of each pick and each dropped pick, with the cell's state. */
  public pb.PairConsumer cellListener;
  /** Makes a move; false if the game refuses it. */
  public Predicate<PieceMove> mover;
  /** The side whose pieces a tap may pick. */
  public Supplier<GameSide> sideToMove;
  public GridBoardGroup<?, ?, ?> board;
  public Cell selected;

  public BoardController(CellHighlighter<Cell> highlighter, MoveInput moveInput) {
    this.highlighter = highlighter;
    this.moveInput = moveInput;
  }

  public void setBoard(GridBoardGroup<?, ?, ?> board) {
    this.board = board;
    // Each call adds one more listener, so call it once per board.
    board.addListener(new ClickListener() {
      @Override
      public void clicked(InputEvent event, float x, float y) {
        tap(board.cellMapper.toCell(x, y));
      }
    });
  }

  public void tap(Cell cell) {
    Cell origin = moveInput.originCell();
    // A null cell is ignored and any pick stays.
    if (cell == null) {
      return;
    }
    // With nothing picked, only a piece of the side to move is picked; other taps do nothing.
    if (selected == null && origin == null) {
      if (hasPieceToMove(cell)) {
        select(cell);
      }
      return;
    }
    Cell from = origin != null ? origin : selected;
    // Tapping the start cell again drops the pick without a move.
    if (cell.equals(from)) {
      select(null);
      return;
    }
    if (mover != null) {
      mover.test(moveInput.createMove(from, cell));
    }
    // The pick is dropped whatever the mover answers, and also when no mover is set.
    select(null);
  }

  /**
   * Every pick change, dropping included, tells cellListener SELECTED or CLEARED.
   */
  public void select(Cell cell) {
    selected = cell;
    if (cellListener != null) {
      cellListener.accept(cell, cell == null ? CellState.CLEARED : CellState.SELECTED);
    }
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public boolean hasPieceToMove(Cell cell) {
    PieceActor<?> piece = (PieceActor<?>) board.pieceLayer.grid.p.get(a2.e_2.u(cell, board.pieceLayer.grid.o));
    return piece != null && new PieceSideResolver().sideOf((Enum) piece.model.type) == sideToMove.get();
  }
}
