/*
 * Holds an actor's width and height, and checks whether a square index lies on the engine's
 * 120-square board.
 */
package geometry;

/**
 * How big an actor is. Its statics tell the squares of the engine's 12 × 10 board.
 */
public final class Bounds {
  public final float width;
  public final float height;

  public Bounds(float width, float height) {
    this.width = width;
    this.height = height;
  }

  public static boolean isOnBoard(int square) {
    // 12 × 10 gives squares 0 to 119, so 119 passes and 120 fails.
    return square >= 0 && square < 120;
  }
}
