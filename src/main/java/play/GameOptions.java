/*
 * Options as nested types; a Flag is built from an enabled value.
 */
package play;

/**
 * Options of a game being played.
 */
public class GameOptions {

  public static class Flag {
    public Flag(boolean enabled) {
    }
  }
}
