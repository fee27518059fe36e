/*
 * Each time the SDK reports that a full-screen ad was shown, stamps the manager's
 * lastFullscreenAdTime with the current wall-clock milliseconds, and does nothing else.
 */
package ads;

/**
 * Notes when a full-screen ad was shown, so that the next one waits.
 */
public class FullscreenCallback extends adsdk.FullScreenContentCallback {
  public final FullscreenAdManager manager;

  public FullscreenCallback(FullscreenAdManager manager) {
    this.manager = manager;
  }

  @Override
  public void onAdShowedFullScreenContent() {
    manager.lastFullscreenAdTime = System.currentTimeMillis();
  }
}
