/*
 * Turns two sizes and two alignments into an offset, reading each alignment as a fraction of its
 * own size.
 */
package align;

/**
 * The coordinate that puts a child's anchor point on its parent's anchor point.
 */
public class AlignedOffset {
  public final float size;
  public final Alignment alignment;
  public final float parentSize;
  public final Alignment parentAlignment;

  public AlignedOffset(float size, Alignment alignment, float parentSize, Alignment parentAlignment) {
    this.size = size;
    this.alignment = alignment;
    this.parentSize = parentSize;
    this.parentAlignment = parentAlignment;
  }

  /**
   * A child of size 40 at MID in a parent of 200 at MID gives 100 − 20 = 80; TRAILING in TRAILING
   * gives 200 − 40 = 160.
   */
  public float resolve() {
    return fraction(parentAlignment) * parentSize - fraction(alignment) * size;
  }

  private static float fraction(Alignment alignment) {
    // TRAILING, and any value that is neither LEADING nor MID, counts as 1.
    return alignment == Alignment.LEADING ? 0f : alignment == Alignment.MID ? 0.5f : 1f;
  }
}
