/*
 * Runnable that adds or removes the banner and overlay ad views in the launcher's ad layout. Kind
 * 0 removes both views. Any other kind works out whether ads are allowed from the app version, ad
 * config, premium status and an ad-free end date. If they are allowed and not yet initialized, it
 * queues start-up tasks on the component's executor and tries a purchase restore. Then, if banners
 * are enabled and the device is not a TV, it adds both views and loads ads. It ends by storing the
 * launcher activity as the current activity in platform settings; AdShowTask posts kind 1 of this
 * class to the UI thread.
 */
package app.runtime;

import ads.AdConfig;
import ads.AdController;
import ads.FullscreenAdManager;
import ads.PremiumStatus;

import android.util.Log;
import android.widget.RelativeLayout;

import app.callbacks.LauncherEventTask;

import billing.AppVersion;

import com.rensalix.AndroidLauncher;

import app.dobutsu.di.DobutsuComponent;

import events.GameEvent;
import events.ResultFuture;

import flags.FlagUtils;

import java.util.concurrent.Executor;

import startup.LauncherStartTask;

public final class AdViewUpdater implements Runnable {
    public final int kind;
    public final AndroidLauncher.LauncherContext launcher;

    public AdViewUpdater(AndroidLauncher.LauncherContext context, int kind) {
        this.kind = kind;
        launcher = context;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Kind 0 needs adController to be a non-null FullscreenAdManager, since it is cast and
            // dereferenced without a check.
            case 0: {
                AndroidLauncher.LauncherContext ctx = launcher;
                AdController adController = ctx.adController;
                RelativeLayout adLayout = ctx.adLayout;
                FullscreenAdManager manager = (FullscreenAdManager) adController;
                manager.logger.debug("Remove adview called");
                adLayout.removeView(manager.bannerView);
                adLayout.removeView(manager.overlayView);
                return;
            }
            default: {
                AndroidLauncher.LauncherContext launcherContext = launcher;
                AdConfig adConfig = ((DobutsuComponent) launcherContext.component).achievementProvider.get();
                PremiumStatus premiumStatus = ((DobutsuComponent) launcherContext.component).premiumStatusProvider.get();
                boolean adsAllowed;
                // Ads are allowed only for a non-PAID version with ads enabled in the config and
                // no premium status.
                if (((DobutsuComponent) launcherContext.component).getAppVersion() != AppVersion.PAID
                    && adConfig.adsEnabled
                    && !premiumStatus.isPremium()) {
                    adsAllowed = true;
                } else {
                    adsAllowed = false;
                }
                // A future ad-free end date overrides the check above: with adFreeUntil set to
                // tomorrow, now.compareTo(endDate) is negative and adsAllowed becomes false; a
                // past date leaves it unchanged.
                if (adConfig.adFreeUntil != null) {
                    java.util.Calendar now = java.util.Calendar.getInstance();
                    java.util.Calendar endDate = java.util.Calendar.getInstance();
                    endDate.setTime(adConfig.adFreeUntil);
                    if (now.compareTo(endDate) < 0) {
                        adsAllowed = false;
                    }
                }
                ((DobutsuComponent) launcherContext.component).configStore.get().getBoolean("exit_ads_enabled", false);
                ResultFuture<GameEvent> boardStateProvider = ((DobutsuComponent) launcherContext.component).getBoardStateProvider();
                Executor executor = ((DobutsuComponent) launcherContext.component).executorProvider.get();
                // Start-up work runs only while adsInitialized is false; this method does not set
                // that flag. A failing purchase restore is swallowed so the second task is still
                // queued and view setup continues.
                if (!launcherContext.adsDisabled && adsAllowed && !launcherContext.adsInitialized) {
                    executor.execute(new LauncherStartTask(launcherContext, boardStateProvider, 2));
                    try {
                        ((DobutsuComponent) launcherContext.component).purchaseRequestsProvider.get().purchaseRestore();
                    } catch (Throwable throwable) {
                    }
                    executor.execute(new LauncherEventTask(launcherContext, boardStateProvider, 5));
                }
                boolean isTV = ((DobutsuComponent) launcherContext.component).getDeviceInfo().isTv();
                boolean bannerEnabled;
                // The "banner_ads_enabled" config value decides, with the ad config's banner flag
                // used only as its default. A missing controller or a TV device disables banners
                // whatever the flag says.
                if (launcherContext.adController == null
                    || !((DobutsuComponent) launcherContext.component).configStore.get().getBoolean("banner_ads_enabled", FlagUtils.isTrue(adConfig.bannerAdsEnabled))
                    || isTV) {
                    bannerEnabled = false;
                } else {
                    bannerEnabled = true;
                }
                Log.d("Adview", "Is TV " + isTV + " bannerAdsEnabled " + bannerEnabled);
                // The overlay is brought to the front after both views are added so that it draws
                // above the banner.
                if (!launcherContext.adsDisabled && adsAllowed && bannerEnabled) {
                    if (launcherContext.adController != null) {
                        Log.d("Adview", "Adding an adview");
                        AdController adController = launcherContext.adController;
                        RelativeLayout adLayout = launcherContext.adLayout;
                        FullscreenAdManager manager = (FullscreenAdManager) adController;
                        manager.logger.debug("Add adview called");
                        adLayout.addView(manager.bannerView);
                        adLayout.addView(manager.overlayView);
                        manager.overlayView.bringToFront();
                    }
                    // loadAds runs only when ads and banners are both allowed, after the views are
                    // attached.
                    AdController adController = launcherContext.adController;
                    if (adController != null) {
                        ((FullscreenAdManager) adController).loadAds();
                    }
                }
                ((DobutsuComponent) launcherContext.component).platformSettings.get().currentActivity = launcherContext.activity;
            }
        }
    }
}
