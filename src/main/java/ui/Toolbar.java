/*
 * Holds Options, which is built from a single enabled switch.
 */
package ui;

/**
 * The game toolbar.
 */
public class Toolbar {

  public static class Options {
    public Options(boolean enabled) {
    }
  }
}
