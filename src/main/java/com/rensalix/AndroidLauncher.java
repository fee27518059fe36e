package com.rensalix;

import android.app.Activity;

/**
 * The Android start of the game.
 */
public class AndroidLauncher extends Activity {

  /** What the launcher's callbacks share. */
  public static class LauncherContext {
    public final Analytics analytics;

    public LauncherContext(Analytics analytics) {
      this.analytics = analytics;
    }
  }
}
