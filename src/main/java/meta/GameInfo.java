/*
 * Groups the game's metadata; Title holds its name.
 */
package meta;

/**
 * What the game is called.
 */
public class GameInfo {

  public static class Title {
    public final String name;

    public Title(String name) {
      this.name = name;
    }
  }
}
