/*
 * Holds three fields that are fixed at construction; adFreeUntil is the caller's own Date object,
 * and because bannerAdsEnabled is typed Object, the reader must parse it.
 */
package ads;

import java.util.Date;

/**
 * Whether the app shows ads, until when the user is free of them, and whether banners show
 * (a remote value, true or "true").
 */
public class AdConfig {
  public final boolean adsEnabled;
  public final Date adFreeUntil;
  public final Object bannerAdsEnabled;

  public AdConfig(boolean adsEnabled, Date adFreeUntil, Object bannerAdsEnabled) {
    this.adsEnabled = adsEnabled;
    this.adFreeUntil = adFreeUntil;
    this.bannerAdsEnabled = bannerAdsEnabled;
  }
}
