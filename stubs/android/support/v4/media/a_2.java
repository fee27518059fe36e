package android.support.v4.media;

/**
 * Stand-in for the obfuscated static helpers merged by the code shrinker.
 */
public final class a_2 {
  private a_2() {}

  /** The square of a file on a side's castling rank, on a board width squares wide. */
  public static int h(chess.engine.Position position, int side, int width, int file) {
    return position.castlingRank(side) * width + file;
  }
}
