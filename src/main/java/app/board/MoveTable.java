/*
 * Holds one int that is fixed at construction; nothing here reads it.
 */
package app.board;

/**
 * The match shown on the board; id is the colour (RGBA) of its result text.
 */
public class MoveTable {
    public final int id;

    public MoveTable(int id) {
        this.id = id;
    }
}
