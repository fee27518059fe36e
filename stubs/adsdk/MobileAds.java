package adsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad network's library set-up: records the contexts it was started with.
 */
public final class MobileAds {
  public static final List<Context> initialized = new ArrayList<>();

  private MobileAds() {}

  public static void initialize(Context context) {
    initialized.add(context);
  }
}
