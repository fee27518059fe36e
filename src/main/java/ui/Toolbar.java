package ui;

/**
 * The game toolbar.
 */
public class Toolbar {

  public static class Options {
    public final boolean enabled;

    public Options(boolean enabled) {
      this.enabled = enabled;
    }
  }
}
