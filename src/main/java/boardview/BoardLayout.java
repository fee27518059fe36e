/*
 * Groups layout types; Scale is built from a board scale and a piece fraction.
 */
package boardview;

/**
 * How the board is laid out on the screen.
 */
public class BoardLayout {

  /** The board's scale and the part of it that pieces fill. */
  public static class Scale {
    public Scale(float board, float piece) {
    }
  }
}
