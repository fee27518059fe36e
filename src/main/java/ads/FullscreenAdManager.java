/*
 * Holds the Android ad objects together with the checks, the ad chance, the prompt provider, the
 * product and the purchase requests that govern them. The banner and an overlay view are created
 * from the activity in the constructor, and loadAds creates the interstitial when it is first
 * needed. FullscreenCallback writes lastFullscreenAdTime, and the Logger writes messages to the
 * Android log under a single tag.
 */
package ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import compat.PurchasePrompt;
import purchases.PurchaseRequests;

import javax.inject.Provider;

/**
 * The app's ads on Android: the banner with the view over it, the full-screen ad and the offer to
 * buy the ad-free version, each allowed by its check.
 */
public class FullscreenAdManager implements AdController {
  public final Logger logger = new Logger();
  public final Activity activity;
  public final adsdk.AdView bannerView;
  public final View overlayView;
  public final Check adFreeCheck;
  public final Check primaryBlockCheck;
  public final Check secondaryBlockCheck;
  public final Check iapPromptCheck;
  /**
   * Unlike the checks, this field is not final, so it can change after construction.
   */
  public int fullscreenAdChance;
  public final Provider<PurchasePrompt> iapPrompt;
  public final String productSku;
  public final PurchaseRequests purchases;
  public adsdk.InterstitialAd interstitialAd;
  public long lastFullscreenAdTime;

  public FullscreenAdManager(Activity activity, Check adFreeCheck, Check primaryBlockCheck, Check secondaryBlockCheck,
      Check iapPromptCheck, int fullscreenAdChance, Provider<PurchasePrompt> iapPrompt, String productSku, PurchaseRequests purchases) {
    this.activity = activity;
    // Both views belong to the given activity and are fixed for the manager's lifetime.
    this.bannerView = new adsdk.AdView(activity);
    this.overlayView = new View(activity);
    this.adFreeCheck = adFreeCheck;
    this.primaryBlockCheck = primaryBlockCheck;
    this.secondaryBlockCheck = secondaryBlockCheck;
    this.iapPromptCheck = iapPromptCheck;
    this.fullscreenAdChance = fullscreenAdChance;
    this.iapPrompt = iapPrompt;
    this.productSku = productSku;
    this.purchases = purchases;
  }

  /** Loads the banner's ad and, once, the full-screen ad. */
  public void loadAds() {
    bannerView.loadAd();
    // The null check makes repeated calls reuse one interstitial, while the banner loads again on
    // every call.
    if (interstitialAd == null) {
      interstitialAd = new adsdk.InterstitialAd();
    }
  }

  /** Whether something is on or off now. */
  public interface Check {
    boolean isEnabled();
  }

  /** Writes the ads' messages to the Android log. */
  public static class Logger {
    public void info(String message) {
      Log.i("Ads", message);
    }

    public void debug(String message) {
      Log.d("Ads", message);
    }

    /**
     * Formats the message with exactly one string argument before logging it.
     */
    public void debug(String format, String argument) {
      Log.d("Ads", String.format(format, argument));
    }
  }
}
