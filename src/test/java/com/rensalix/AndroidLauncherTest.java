/*
 * Robolectric tests of AndroidLauncher. They cover the ad layout and ad setup at start, one
 * interstitial after a full game, premium removing the banner, and ad-free users. They also cover
 * interstitial rate limits and blocking flags, the notification's reopen intent, and the logging
 * of push permission answers. The launcher's context holds the DobutsuComponent, the ad controller
 * and the ad layout that the assertions inspect. settle waits for background work and then runs
 * the main looper. BillingClient's owned set is static, so storeOwnsNothing resets it after every
 * test.
 */
package com.rensalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.RelativeLayout;

import java.util.Date;
import java.util.List;
import java.util.Set;

import ads.AdConfig;
import ads.FullscreenAdManager;
import app.dobutsu.di.DobutsuComponent;
import app.runtime.AdShowTask;
import app.runtime.AdViewUpdater;
import app.runtime.AndroidNotifier;
import billing.sdk.BillingClient;
import com.rensalix.dobutsu.DobutsuGameScreen;
import com.rensalix.serializable.tile.Cell;
import screen.HeadlessGdx;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

  /**
   * setup() takes the activity through create, start and resume, so the launcher and its context
   * are ready when it returns.
   */
  static AndroidLauncher start() {
    return Robolectric.buildActivity(AndroidLauncher.class).setup().get();
  }

  static DobutsuComponent component(AndroidLauncher launcher) {
    return (DobutsuComponent) launcher.context.component;
  }

  /** Waits for the tasks given to the component's executor. */
  static void settle(AndroidLauncher launcher) throws Exception {
    // Waiting on an empty task covers earlier work only if the executor runs tasks in submission
    // order; idling the main looper then runs whatever that work posted.
    component(launcher).executor.submit(() -> { }).get();
    ShadowLooper.idleMainLooper();
  }

  @Test
  public void launcherStartsWithItsAdLayoutAndSetsAdsUpOnce() throws Exception {
    AndroidLauncher launcher = start();
    settle(launcher);
    RelativeLayout layout = launcher.context.adLayout;
    FullscreenAdManager ads = (FullscreenAdManager) launcher.context.adController;
    assertSame(layout, shadowOf(launcher).getContentView());
    assertSame(launcher, launcher.context.activity);
    assertTrue(launcher.context.adsInitialized);
    // The banner comes first and the overlay second, and the banner was loaded exactly once even
    // after settling.
    assertEquals(2, layout.getChildCount());
    assertSame(ads.bannerView, layout.getChildAt(0));
    assertSame(ads.overlayView, layout.getChildAt(1));
    assertEquals(1, ads.bannerView.loads);
    assertNotNull(ads.interstitialAd);
    assertSame(launcher, component(launcher).platformSettings.get().currentActivity);
    // AdViewUpdater with 0 empties the layout; AdShowTask with 1 then issues exactly one restore
    // request and puts both views back.
    new AdViewUpdater(launcher.context, 0).run();
    assertEquals(0, layout.getChildCount());
    new AdShowTask(launcher.context, 1).run();
    settle(launcher);
    assertEquals(1, component(launcher).billingClient.requests.stream().filter("restore"::equals).count());
    assertEquals(2, layout.getChildCount());
  }

  @After
  public void storeOwnsNothing() {
    BillingClient.setOwnedForTest(Set.of());
  }

  @Test
  public void aGameToItsEndAsksForOneInterstitial() throws Exception {
    AndroidLauncher launcher = start();
    settle(launcher);
    FullscreenAdManager ads = (FullscreenAdManager) launcher.context.adController;
    ads.fullscreenAdChance = 100;
    HeadlessGdx.start();
    component(launcher).match.difficulties.clear();
    DobutsuGameScreen screen = component(launcher).gameScreen.get();
    screen.show();
    // Each pair of taps picks a source and a target cell, and two renders of 0.3 let the move play
    // out; after these five moves the game is over and one interstitial show is expected.
    int[][] moves = {{1, 1, 2, 2}, {4, 1, 3, 0}, {2, 2, 3, 2}, {3, 1, 2, 1}, {3, 2, 4, 2}};
    for (int[] move : moves) {
      component(launcher).boardScreen.get().controller.tap(Cell.of(move[0], move[1]));
      component(launcher).boardScreen.get().controller.tap(Cell.of(move[2], move[3]));
      screen.render(0.3f);
      screen.render(0.3f);
    }
    ShadowLooper.idleMainLooper();
    assertTrue(screen.over);
    assertEquals(1, ads.interstitialAd.shows.size());
  }

  @Test
  public void confirmedPremiumTakesTheBannerAway() throws Exception {
    AndroidLauncher launcher = start();
    settle(launcher);
    // The owned set must be in place before purchaseRestore, so the restore sees premium and
    // removes the banner; a launcher started afterwards adds no banner and sets no ads up.
    BillingClient.setOwnedForTest(Set.of(ads.PremiumStatus.PREMIUM_SKU));
    component(launcher).purchaseRequestsProvider.get().purchaseRestore();
    ShadowLooper.idleMainLooper();
    assertEquals(0, launcher.context.adLayout.getChildCount());

    AndroidLauncher premium = start();
    settle(premium);
    assertEquals(0, premium.context.adLayout.getChildCount());
    assertFalse(premium.context.adsInitialized);
  }

  @Test
  public void adFreeUsersGetNoAdSetupNorBanner() throws Exception {
    AndroidLauncher.LauncherContext context = start().context;
    DobutsuComponent adFree = (DobutsuComponent) context.component;
    new AdViewUpdater(context, 0).run();
    // The AdConfig is installed before a fresh LauncherContext is built over the same views and
    // component, so the second AdViewUpdater sees it and neither adds a banner nor sets ads up.
    adFree.achievementProvider.value = new AdConfig(true, new Date(System.currentTimeMillis() + 86_400_000L), Boolean.TRUE);
    AndroidLauncher.LauncherContext fresh = new AndroidLauncher.LauncherContext(context.adController, context.adLayout, context.activity, adFree, false, adFree.analytics);
    new AdViewUpdater(fresh, 1).run();
    assertEquals(0, fresh.adLayout.getChildCount());
    assertFalse(fresh.adsInitialized);
  }

  @Test
  public void interstitialShowsOnlyWhenAllowedAndNotTooOften() throws Exception {
    AndroidLauncher launcher = start();
    settle(launcher);
    FullscreenAdManager ads = (FullscreenAdManager) launcher.context.adController;
    // A single run may not show, so up to 40 runs are tried until the first show, whose time must
    // then be within 30_000 ms.
    for (int i = 0; i < 40 && ads.interstitialAd.shows.isEmpty(); i++) {
      new AdShowTask(launcher.context, 0).run();
    }
    assertEquals(1, ads.interstitialAd.shows.size());
    assertTrue(System.currentTimeMillis() - ads.lastFullscreenAdTime < 30_000L);
    // Ten more immediate runs add no show, because the last show was only just recorded.
    for (int i = 0; i < 10; i++) {
      new AdShowTask(launcher.context, 0).run();
    }
    assertEquals(1, ads.interstitialAd.shows.size());
    // Resetting the last show time lifts the time limit, so only the two block flags can be what
    // prevents the shows below.
    ads.lastFullscreenAdTime = 0;
    component(launcher).configSource.values.put("block_fullscreen_ads", true);
    component(launcher).configSource.values.put("block_fullscreen_ads_for_new_users", true);
    for (int i = 0; i < 10; i++) {
      new AdShowTask(launcher.context, 0).run();
    }
    assertEquals(1, ads.interstitialAd.shows.size());
    // With the flags cleared and no interstitial loaded, runs go on until a dialog appears; its
    // first item asks billing to buy premium, but premium is not granted by the request alone.
    component(launcher).configSource.values.clear();
    ads.interstitialAd = null;
    for (int i = 0; i < 40 && shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestAlertDialog() == null; i++) {
      new AdShowTask(launcher.context, 0).run();
    }
    android.app.AlertDialog prompt = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
    assertNotNull(prompt);
    shadowOf(prompt).clickOnItem(0);
    assertTrue(component(launcher).billingClient.requests.contains("purchase premium"));
    assertFalse(component(launcher).premiumStatusProvider.get().isPremium());
  }

  @Test
  public void notificationReopensTheLauncher() {
    AndroidLauncher launcher = start();
    AndroidNotifier notifier = component(launcher).notifier.get();
    // The notification is posted with id 7 on a channel named after the package; its immutable
    // pending intent reopens AndroidLauncher with the current challenge path as data.
    notifier.showNotification("Your turn", "The computer moved", 7);
    ShadowLooper.idleMainLooper();
    NotificationManager manager = (NotificationManager) launcher.getSystemService(Context.NOTIFICATION_SERVICE);
    Notification notification = shadowOf(manager).getNotification(7);
    assertEquals("Your turn", shadowOf(notification).getContentTitle().toString());
    assertNotNull(manager.getNotificationChannel(launcher.getPackageName()));
    PendingIntent pending = notification.contentIntent;
    assertTrue(shadowOf(pending).isImmutable());
    Intent intent = shadowOf(pending).getSavedIntent();
    assertEquals(AndroidLauncher.class.getName(), intent.getComponent().getClassName());
    assertEquals("/notifopen/currentchallenge", intent.getData().toString());
  }

  @Test
  public void pushPermissionAnswerIsLogged() {
    AndroidLauncher launcher = start();
    ShadowActivity.PermissionsRequest request = shadowOf(launcher).getLastRequestedPermission();
    assertEquals(List.of(Manifest.permission.POST_NOTIFICATIONS), List.of(request.requestedPermissions));
    // One grant and then one denial each add one analytics event, in that order.
    launcher.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
    launcher.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
    assertEquals(List.of("appCommon/pushNotificationGranted", "appCommon/pushNotificationDenied"),
        launcher.context.analytics.events);
  }
}
