package com.rensalix.dobutsu;

import com.rensalix.serializable.dobutsu.DobutsuPieceType;
import com.rensalix.serializable.tile.Cell;

import java.util.EnumMap;
import java.util.List;

/**
 * Value object holding a piece set, two textures, piece counts, a reversed flag and cells.
 */
public final class StartConfig {

  /**
   * The constructor stores every argument as given. The EnumMap and list are not copied, so later
   * changes made through the caller's references show here.
   */
  public final position.PieceSet<DobutsuPieceType> pieceSet;
  public final image.TextureRef firstTexture;
  public final image.TextureRef secondTexture;
  public final EnumMap<DobutsuPieceType, Integer> pieceCounts;
  public final boolean reversed;
  public final List<Cell> cells;

  public StartConfig(final position.PieceSet<DobutsuPieceType> pieceSet, final image.TextureRef firstTexture,
              final image.TextureRef secondTexture, final EnumMap<DobutsuPieceType, Integer> pieceCounts,
              final boolean reversed, final List<Cell> cells) {
    this.pieceSet = pieceSet;
    this.firstTexture = firstTexture;
    this.secondTexture = secondTexture;
    this.pieceCounts = pieceCounts;
    this.reversed = reversed;
    this.cells = cells;
  }
}
