/*
 * Leaves decoding to subclasses, which build a PieceMove from the bytes starting at the offset.
 */
package codec;

import com.rensalix.serializable.move.PieceMove;

/**
 * Reads a stored move from bytes.
 */
public abstract class MoveDecoder implements moves.MoveDecoder<PieceMove> {

  @Override
  public abstract PieceMove decode(byte[] bytes, int offset);
}
