package android.support.v4.media;

/**
 * Stand-in for the obfuscated static helpers merged by the code shrinker.
 */
public final class a_2 {
  private a_2() {}

  /** The text followed by the number. */
  public static String i(String text, int number) {
    return text + number;
  }

  /** The square of a file on a side's castling rank, on a board width squares wide. */
  public static int h(chess.engine.Position position, int side, int width, int file) {
    return position.castlingRank(side) * width + file;
  }
}
