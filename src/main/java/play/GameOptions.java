package play;

/**
 * Options of a game being played.
 */
public class GameOptions {

  public static class Flag {
    public final boolean enabled;

    public Flag(boolean enabled) {
      this.enabled = enabled;
    }
  }
}
