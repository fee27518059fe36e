/*
 * Groups row types, each of which supplies its own layout step.
 */
package ui;

/**
 * The status bar of a screen.
 */
public class StatusBar {

  /** A row of the bar, laid out again when the screen changes size. */
  public abstract static class Row {
    public abstract void layout();
  }
}
