package app.board2;

/**
 * The base of the list screens.
 */
public class BitUtil {
  public static final int BIT_COUNT = 128;
}
