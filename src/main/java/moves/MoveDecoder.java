/*
 * Decoders read one move from a byte array at a given offset; the Factory hands out the decoder
 * that fits a board's dimension type.
 */
package moves;

import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.DimensionType;

/**
 * Reads stored moves of type M from bytes.
 */
public interface MoveDecoder<M extends PieceMove> {

  M decode(byte[] bytes, int offset);

  /** Gives the decoder for a board of a dimension. */
  interface Factory {
    <DIM extends DimensionType, MOVE extends PieceMove> MoveDecoder<MOVE> forDimension(DIM dimension);
  }
}
