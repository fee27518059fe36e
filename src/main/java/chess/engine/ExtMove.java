/*
 * Pairs an encoded int move with an int ordering value; identity depends only on the move.
 */
package chess.engine;

import java.util.Objects;

public class ExtMove {
    public int move;
    public int value;

    public ExtMove(int move, int value) {
        this.move = move;
        this.value = value;
    }

    public static ExtMove ofMove(int move) {
        return new ExtMove(move, 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || ExtMove.class != obj.getClass()) return false;
        ExtMove extMove = (ExtMove) obj;
        // value is ignored, so two entries for the same move with different scores are equal and
        // hash alike.
        return move == extMove.move;
    }

    @Override
    public int hashCode() {
        return Objects.hash(move);
    }

    @Override
    public String toString() {
        return "ExtMove{" +
                "move=" + move +
                ", value=" + value +
                '}';
    }
}
