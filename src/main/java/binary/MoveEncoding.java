/*
 * Holds one constant, the byte count of a stored move, and a private constructor that forbids
 * instances.
 */
package binary;

/**
 * The byte layout of stored moves.
 */
public final class MoveEncoding {
  /** Three bytes per move: from index, to index, promotion status. */
  public static final int FORMAT = 3;

  private MoveEncoding() {}
}
