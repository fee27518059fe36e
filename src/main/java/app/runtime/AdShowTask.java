/*
 * Runnable that, for kind 0, decides whether to show a fullscreen interstitial ad through the
 * launcher's ad controller, and may offer an in-app purchase prompt instead. Any other kind posts
 * an AdViewUpdater of kind 1 to the activity's UI thread. The fullscreen path reads state held on
 * the manager: its ad-free and block checks, the time of the last fullscreen ad, the loaded
 * interstitial and the show chance.
 */
package app.runtime;

import ads.AdController;
import ads.FullscreenAdManager;
import ads.FullscreenCallback;

import chance.Odds;

import com.google.common.collect.ImmutableList;

import com.rensalix.AndroidLauncher;

import compat.AdPromptCallback;

public final class AdShowTask implements Runnable {
    public final int kind;
    public final AndroidLauncher.LauncherContext launcher;

    public AdShowTask(AndroidLauncher.LauncherContext context, int kind) {
        this.kind = kind;
        launcher = context;
    }
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AdController adController = launcher.adController;
                // With no controller the request is dropped without logging.
                if (adController == null) {
                    return;
                }
                FullscreenAdManager manager = (FullscreenAdManager) adController;
                // Goes on only when the ad-free check is off and at least one of the two block
                // checks is off; with both block checks on, nothing is logged or shown.
                if (!manager.adFreeCheck.isEnabled()
                    && (!manager.primaryBlockCheck.isEnabled() || !manager.secondaryBlockCheck.isEnabled())) {
                    manager.logger.info("Receive a request to show fullscreen ad");
                    long lastShown = manager.lastFullscreenAdTime;
                    // At least 30 seconds between two fullscreen ads
                    if (System.currentTimeMillis() - lastShown < 30000L) {
                        manager.logger.info("It is too early to show fullscreen ad");
                    } else if (manager.interstitialAd != null && Odds.check(manager.fullscreenAdChance)) {
                        manager.interstitialAd.setFullScreenContentCallback(new FullscreenCallback(manager));
                        manager.interstitialAd.show(manager.activity);
                    } else {
                        manager.logger.info("Not showing fullscreen ads");
                        // When no ad is shown, an Odds.check(30) roll may open the purchase prompt
                        // for the one product SKU; any Throwable is logged at debug level and
                        // swallowed, so run never throws from here.
                        if (manager.iapPromptCheck.isEnabled() && Odds.check(30)) {
                            try {
                                manager.iapPrompt.get().show(ImmutableList.of(manager.productSku), new AdPromptCallback(manager, 3));
                            } catch (Throwable e) {
                                manager.logger.debug("Error showing iap prompt %s", e.getMessage());
                            }
                        }
                    }
                }
                return;
            default:
                launcher.activity.runOnUiThread(new AdViewUpdater(launcher, 1));
        }
    }
}
