package geometry;

/**
 * A rectangle: where an actor stands and how big it is. Its statics tell the squares of the
 * engine's 12 × 10 board.
 */
public final class Bounds {
  public final float x;
  public final float y;
  public final float width;
  public final float height;

  public Bounds(float x, float y, float width, float height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  public static boolean isOnBoard(int square) {
    return square >= 0 && square < 120;
  }
}
