/*
 * Holds the Asset type, which is constructed from a name.
 */
package ui;

/**
 * The picture behind the screens.
 */
public class Background {

  public static class Asset {
    public Asset(String name) {
    }
  }
}
