/*
 * Pairs a horizontal and a vertical Alignment; both factories return a new anchor with identical
 * alignments on every call.
 */
package anchor;

import align.Alignment;

/**
 * The point of an actor or of its parent that layout lines up: the left edge, halfway up.
 */
public class Anchor {
  public final Alignment horizontal;
  public final Alignment vertical;

  public Anchor(Alignment horizontal, Alignment vertical) {
    this.horizontal = horizontal;
    this.vertical = vertical;
  }

  public static Anchor self() {
    return new Anchor(Alignment.LEADING, Alignment.MID);
  }

  public static Anchor parent() {
    return new Anchor(Alignment.LEADING, Alignment.MID);
  }
}
