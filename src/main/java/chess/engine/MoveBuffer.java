/*
 * Stores bitboards in a fixed grid of rows by columns, copying on both put and get.
 */
package chess.engine;

/**
 * A grid of bitboards; unset cells read as empty. Values are copied in and out.
 */
public class MoveBuffer {
    public final Int128[][] cells;

    public MoveBuffer(int rows, int columns) {
        this.cells = new Int128[rows][columns];
    }

    public void put(int i, int j, Int128 value) {
        cells[i][j] = new Int128(value);
    }

    public Int128 get(int i, int j) {
        Int128 value = cells[i][j];
        // An empty cell gives a new zero set, so callers never receive null or an object held in
        // the grid.
        return value == null ? new Int128(0L) : new Int128(value);
    }
}
