package board2;

/**
 * Options of the board view.
 */
public class ViewOptions {

  public static class Flag {
    public final boolean enabled;

    public Flag(boolean enabled) {
      this.enabled = enabled;
    }
  }
}
