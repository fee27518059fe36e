/*
 * When run, starts the ad library with the launcher's activity and then marks the launcher's ads
 * as initialised.
 */
package startup;

import com.rensalix.AndroidLauncher;

import events.GameEvent;
import events.ResultFuture;

/**
 * Starts the ad network's library for the launcher, once; the launcher's ads are then set up.
 */
public class LauncherStartTask implements Runnable {
  public final AndroidLauncher.LauncherContext launcher;

  public LauncherStartTask(AndroidLauncher.LauncherContext launcher, ResultFuture<GameEvent> events, int kind) {
    this.launcher = launcher;
  }

  @Override
  public void run() {
    adsdk.MobileAds.initialize(launcher.activity);
    // This flag is set only after initialize returns, so true means that call completed without
    // throwing.
    launcher.adsInitialized = true;
  }
}
