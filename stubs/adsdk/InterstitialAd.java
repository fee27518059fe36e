package adsdk;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad network's full-screen ad, which can't be had here: it shows nothing, records
 * each show and tells its content callback as the real one would.
 */
public class InterstitialAd {
  public final List<Activity> shows = new ArrayList<>();
  public FullScreenContentCallback callback;

  public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    this.callback = callback;
  }

  public void show(Activity activity) {
    shows.add(activity);
    if (callback != null) {
      callback.onAdShowedFullScreenContent();
    }
  }
}
