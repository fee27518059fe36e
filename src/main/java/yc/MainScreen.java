/*
 * Each call to show adds one to a public count that starts at zero.
 */
package yc;

/**
 * The game's main screen; shows counts how often it has been brought back.
 */
public class MainScreen {
  public int shows;

  public void show() {
    shows++;
  }
}
