/*
 * Tests BoardLoader.loadBoard on a 6-by-3 PieceBoard. Each loaded string is one row of letters,
 * one letter per column. A second load replaces the first, letters the loader does not know leave
 * cells empty, and a short row fails without changing the board.
 */
package com.rensalix.dobutsu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.rensalix.serializable.dobutsu.DobutsuPieceType;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import board.PieceBoard;

import org.junit.Test;

public class BoardLoaderTest {
  private final BoardLoader loader = (BoardLoader) BoardLoaderProvider.InstanceHolder.INSTANCE.get();
  private final PieceBoard<DobutsuPieceType> board = new PieceBoard<>(new DobutsuPieceType.Factory(), Dimension.of(6, 3));

  @Test
  public void reloadingClearsTheBoardAndUnknownLettersLeaveCellsEmpty() {
    loader.loadBoard(board, new String[] {"...", "gle", ".c.", ".C.", "ELG", "..."});
    // Strings map to board rows in reverse: the h at string 0, column 0 lands on Cell(5, 0), and
    // the H at string 5, column 2 lands on Cell(0, 2).
    loader.loadBoard(board, new String[] {"h..", "...", ".x.", "...", "...", "..H"});
    assertEquals(DobutsuPieceType.SECOND_GOLD, board.get(Cell.of(5, 0)));
    assertEquals(DobutsuPieceType.FIRST_GOLD, board.get(Cell.of(0, 2)));
    // The x lands on Cell(3, 1) and leaves it empty, while Cell(1, 1), which held the first load's
    // L, is cleared by the reload.
    assertNull(board.get(Cell.of(3, 1)));
    assertNull(board.get(Cell.of(1, 1)));
  }

  @Test
  public void shortRowsFailBeforeTheBoardIsTouched() {
    loader.loadBoard(board, new String[] {"...", "gle", ".c.", ".C.", "ELG", "..."});
    // The second row is one letter short; after the exception, Cell(1, 1) still holds the first
    // load's king, so no cell changed before the failure.
    assertThrows(StringIndexOutOfBoundsException.class,
        () -> loader.loadBoard(board, new String[] {"...", "gl", ".c.", ".C.", "ELG", "..."}));
    assertEquals(DobutsuPieceType.FIRST_KING, board.get(Cell.of(1, 1)));
  }
}
