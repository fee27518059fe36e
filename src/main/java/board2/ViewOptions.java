/*
 * Groups options of the board view; Flag is built from an enabled switch.
 */
package board2;

/**
 * Options of the board view.
 */
public class ViewOptions {

  public static class Flag {
    public Flag(boolean enabled) {
    }
  }
}
