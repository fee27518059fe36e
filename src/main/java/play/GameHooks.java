/*
 * Holds the Runnable that GameRunner runs after disposing the game.
 */
package play;

/**
 * What runs when the game window closes, such as stopping the computer players' thread.
 */
public class GameHooks {
  public final Runnable onExit;

  public GameHooks(Runnable onExit) {
    this.onExit = onExit;
  }
}
