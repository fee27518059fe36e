package ui;

/**
 * The picture behind the screens.
 */
public class Background {

  public static class Asset {
    public final String name;

    public Asset(String name) {
      this.name = name;
    }
  }
}
