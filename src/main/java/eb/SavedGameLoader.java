/*
 * Holds what a failed load needs: the message display to tell the player, the main screen to
 * return to, and the activity.
 */
package eb;

import android.app.Activity;

/**
 * Loads a saved game; when that fails it tells the player and goes back to the main screen.
 */
public class SavedGameLoader {
  public final MessageDisplay messages;
  public final yc.MainScreen screen;
  public final Activity activity;

  public SavedGameLoader(MessageDisplay messages, yc.MainScreen screen, Activity activity) {
    this.messages = messages;
    this.screen = screen;
    this.activity = activity;
  }
}
