package ui;

/**
 * The look of the game's screens.
 */
public class Theme {

  /**
   * The settings a theme is drawn with.
   */
  public static class Settings {
  }
}
