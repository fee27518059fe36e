package com.rensalix.serializable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.rensalix.serializable.dobutsu.DobutsuPieceMove;
import com.rensalix.serializable.dobutsu.DobutsuPieceType;
import com.rensalix.serializable.dobutsu.DobutsuPieceTypeNoColor;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.side.GameSide;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ModelTest {

  @Test
  public void dimensionHoldsItsCellsRowByRow() {
    Dimension dimension = Dimension.of(6, 3);
    List<Cell> cells = new ArrayList<>();
    dimension.forEach(cells::add);
    assertEquals(18, cells.size());
    assertEquals(Cell.of(0, 0), cells.get(0));
    assertEquals(Cell.of(1, 0), cells.get(3));
    assertEquals(Cell.of(5, 2), cells.get(17));
    assertTrue(dimension.isValid(Cell.of(5, 2)));
    assertFalse(dimension.isValid(Cell.of(6, 0)));
    assertFalse(dimension.isValid(Cell.of(0, 3)));
    assertFalse(dimension.isValid(Cell.of(-1, 0)));
    assertEquals(Dimension.of(6, 3), dimension);
    assertFalse(Dimension.of(3, 6).equals(dimension));
    assertFalse(Cell.of(1, 2).equals(Cell.of(2, 1)));
  }

  @Test
  public void piecesKeepTheirKindAcrossSides() {
    assertEquals(GameSide.SECOND, GameSide.FIRST.opponent());
    assertEquals(GameSide.FIRST, GameSide.SECOND.opponent());
    for (DobutsuPieceType type : DobutsuPieceType.CACHED_VALUES) {
      assertEquals(type, new DobutsuPieceType.Factory().create(type.getId()));
      GameSide side = type.name().startsWith("FIRST") ? GameSide.FIRST : GameSide.SECOND;
      assertEquals(type, DobutsuPieceTypeNoColor.from(type).toPieceType(side));
    }
    assertEquals(DobutsuPieceTypeNoColor.PAWN, DobutsuPieceTypeNoColor.from(DobutsuPieceType.SECOND_PAWN));
    assertEquals(DobutsuPieceType.SECOND_GOLD, DobutsuPieceTypeNoColor.GOLD.toPieceType(GameSide.SECOND));
  }

  @Test
  public void handCellsAreOnePerKindInTheHandRows() {
    assertEquals(Cell.of(0, 0), DobutsuPieceMove.getInventoryCell(DobutsuPieceType.FIRST_WAZIR));
    assertEquals(Cell.of(0, 2), DobutsuPieceMove.getInventoryCell(DobutsuPieceType.FIRST_PAWN));
    assertEquals(Cell.of(5, 1), DobutsuPieceMove.getInventoryCell(DobutsuPieceType.SECOND_FERS));
    assertNull(DobutsuPieceMove.getInventoryCell(DobutsuPieceType.FIRST_KING));
    assertNull(DobutsuPieceMove.getInventoryCell(DobutsuPieceType.SECOND_GOLD));
  }

  @Test
  public void movesFromHandRowsAreDrops() {
    DobutsuPieceMove move = DobutsuPieceMove.deciding(Cell.of(2, 1), Cell.of(3, 1));
    assertEquals(DobutsuPieceMove.PromotionStatus.DECIDING, move.getPromotionStatus());
    assertFalse(move.isDropMove());
    assertNull(move.getPromotedPiece());
    DobutsuPieceMove decided = move.withPromotionStatus(DobutsuPieceMove.PromotionStatus.NO);
    assertEquals(DobutsuPieceMove.PromotionStatus.NO, decided.getPromotionStatus());
    assertEquals(Cell.of(3, 1), decided.getToCell());
    assertEquals(DobutsuPieceMove.PromotionStatus.DECIDING, move.getPromotionStatus());
    assertTrue(DobutsuPieceMove.deciding(Cell.of(0, 2), Cell.of(2, 2)).isDropMove());
    assertTrue(DobutsuPieceMove.deciding(Cell.of(5, 0), Cell.of(2, 2)).isDropMove());
    assertEquals(DobutsuPieceType.FIRST_GOLD, DobutsuPieceMove.promoteTo(DobutsuPieceType.FIRST_GOLD).getPromotedPiece());
  }

  @Test
  public void difficultiesPickTheirValueAndStars() {
    assertEquals(6, AIDifficulty.values().length);
    assertEquals(10, AIDifficulty.get(AIDifficulty.VERY_EASY, 10, 20, 30, 40, 50, 60));
    assertEquals(60, AIDifficulty.get(AIDifficulty.values()[5], 10, 20, 30, 40, 50, 60));
    assertEquals("\u2605", AIDifficulty.VERY_EASY.getStarDescription());
    assertEquals("\u2605\u2605\u2605", AIDifficulty.values()[2].getStarDescription());
  }
}
