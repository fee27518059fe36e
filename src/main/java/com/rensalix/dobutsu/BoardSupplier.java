/*
 * Move-decoder factory that returns the same PieceMoveDecoder for every dimension, cast to the
 * requested move type. The module argument is not kept.
 */
package com.rensalix.dobutsu;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.DimensionType;

public class BoardSupplier implements moves.MoveDecoder.Factory {

  public final PieceMoveDecoder decoder;

  public BoardSupplier(final DobutsuModule module, final PieceMoveDecoder decoder) {
    this.decoder = decoder;
  }

  /**
   * The cast is unchecked, so callers must request only move types the decoder actually yields.
   */
  @Override
  public <DIM extends DimensionType, MOVE extends PieceMove> moves.MoveDecoder<MOVE> forDimension(final DIM unused) {
    //noinspection unchecked
    return (moves.MoveDecoder<MOVE>) (moves.MoveDecoder) decoder;
  }
}
