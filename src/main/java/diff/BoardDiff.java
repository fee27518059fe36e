/*
 * Holds the effect of one move on the board: placed pieces that were added, moved or changed in
 * rank, plus the ids of captured pieces. The lists are kept exactly as they are passed in.
 */
package diff;

import pieces.PlacedPiece;

import java.util.List;

/**
 * The pieces that a move adds, removes (captured ids) and moves, and those whose rank changes.
 */
public class BoardDiff<T, C> {
  public final List<PlacedPiece<T, C>> added;
  public final List<PlacedPiece<T, C>> moved;
  public final List<Integer> captured;
  public final List<PlacedPiece<T, C>> changed;

  public BoardDiff(List<PlacedPiece<T, C>> added, List<PlacedPiece<T, C>> moved, List<Integer> captured, List<PlacedPiece<T, C>> changed) {
    this.added = added;
    this.moved = moved;
    this.captured = captured;
    this.changed = changed;
  }
}
