package pf;

/**
 * A key combination and the action it runs.
 */
public class Shortcut {
  public final String keys;
  public final String action;

  public Shortcut(String keys, String action) {
    this.keys = keys;
    this.action = action;
  }
}
