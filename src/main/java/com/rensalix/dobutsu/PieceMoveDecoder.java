package com.rensalix.dobutsu;

import com.rensalix.serializable.dobutsu.DobutsuPieceMove;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;

import binary.MoveEncoding;
import codec.MoveDecoder;

/**
 * Decodes a three-byte move starting at an offset.
 */
public class PieceMoveDecoder extends MoveDecoder {

    public final Dimension dimension;

    public PieceMoveDecoder(Dimension dimension) {
        this.dimension = dimension;
    }

    // Bytes hold the source cell index, the target cell index and the promotion status.
    @Override
    public PieceMove decode(byte[] bytes, int offset) {
        int format = MoveEncoding.FORMAT;
        // The mask reads the byte as 0..255, then splits it as row * columns + column. With 3
        // columns, 7 becomes row 2, column 1.
        Cell from = Cell.of((bytes[offset] & 0xff) / this.dimension.getNumberOfColumns(), (bytes[offset] & 0xff) % this.dimension.getNumberOfColumns());
        // The third byte is used unmasked as the PromotionStatus ordinal. A value outside the
        // ordinal range throws ArrayIndexOutOfBoundsException.
        return DobutsuPieceMove.deciding(from, Cell.of((bytes[offset + 1] & 0xff) / this.dimension.getNumberOfColumns(), (bytes[offset + 1] & 0xff) % this.dimension.getNumberOfColumns())).withPromotionStatus(DobutsuPieceMove.PromotionStatus.values()[bytes[offset + 2]]);
    }
}
