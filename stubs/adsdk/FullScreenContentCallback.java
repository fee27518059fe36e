package adsdk;

/**
 * Stand-in for the ad network's callback of a full-screen ad.
 */
public abstract class FullScreenContentCallback {
  public abstract void onAdShowedFullScreenContent();
}
