/*
 * Checks three small helpers: the namer that turns piece types into image file names, the decoder
 * that reads moves stored as bytes for a board of a given dimension, and the table of AI settings
 * per difficulty level. The namer test also shows that separate namers from the same holder keep
 * their own variant.
 */
package com.rensalix.dobutsu;

import static org.junit.Assert.assertEquals;

import com.rensalix.serializable.dobutsu.DobutsuPieceMove;
import com.rensalix.serializable.dobutsu.DobutsuPieceType;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import org.junit.Test;

public class PieceFilesTest {

  @Test
  public void namesPieceImagesPerVariant() {
    // Both namers come from the same holder provider. The assertion on other below shows that the
    // variant set on namer does not reach it.
    PieceImageNamer namer = (PieceImageNamer) PieceImageNamerProvider.PieceImageNamerHolder.INSTANCE.get();
    PieceImageNamer other = (PieceImageNamer) PieceImageNamerProvider.PieceImageNamerHolder.INSTANCE.get();
    assertEquals("FirstKing.png", namer.imageName(DobutsuPieceType.FIRST_KING));
    // A variant set after construction is added to the name just before ".png", for pieces of both
    // sides.
    namer.setVariant("Dark");
    assertEquals("FirstKingDark.png", namer.imageName(DobutsuPieceType.FIRST_KING));
    assertEquals("SecondPawnDark.png", namer.imageName(DobutsuPieceType.SECOND_PAWN));
    assertEquals("FirstGold.png", other.imageName(DobutsuPieceType.FIRST_GOLD));
    // The static helper gives the same file name the namer gives for the Dark variant.
    assertEquals("FirstKingDark.png", DobutsuModule.createPieceImage("Dark", 2).fileName);
  }

  @Test
  public void decodesThreeByteMoves() {
    // The decoder is built for a board of six rows by three columns, the dimension it decodes
    // cells against.
    PieceMoveDecoder decoder = new PieceMoveDecoder(Dimension.of(6, 3));
    byte[] bytes = {9, 7, 4, 16, 0};
    PieceMove move = decoder.decode(bytes, 2);
    assertEquals(DobutsuPieceMove.deciding(Cell.of(1, 1), Cell.of(5, 1)).withPromotionStatus(DobutsuPieceMove.PromotionStatus.YES), move);
    assertEquals(DobutsuPieceMove.deciding(Cell.of(3, 0), Cell.of(2, 1)).withPromotionStatus(DobutsuPieceMove.PromotionStatus.NO),
        decoder.decode(new byte[] {9, 7, 1}, 0));
    // Java stores (byte) 128 as -128, so this checks that a byte with its top bit set still
    // decodes to a cell with a non-negative row.
    assertEquals(Cell.of(42, 2), ((DobutsuPieceMove) decoder.decode(new byte[] {(byte) 128, 0, 2}, 0)).getFromCell());
  }

  @Test
  public void difficultyValuesFollowTheLevels() {
    AIDifficultyValues values = new AIDifficultyValues(new DobutsuModule());
    // The test picks levels by ordinal, so reordering the AIDifficulty constants changes which
    // levels are tested.
    AIDifficulty strongest = AIDifficulty.values()[5];
    // The easiest and the strongest levels pin the two ends of each table. Noise, random-move
    // percent and thinking limit fall toward the strongest level, while search depth rises.
    assertEquals(1000, values.noiseLevel(AIDifficulty.VERY_EASY));
    assertEquals(0, values.noiseLevel(strongest));
    assertEquals(3, values.searchDepth(AIDifficulty.values()[1]));
    assertEquals(25, values.searchDepth(strongest));
    assertEquals(99, values.randomMovePercent(AIDifficulty.VERY_EASY));
    assertEquals(0, values.randomMovePercent(strongest));
    assertEquals(1000, values.thinkingLimit(AIDifficulty.VERY_EASY));
    assertEquals(14, values.thinkingLimit(strongest));
  }
}
