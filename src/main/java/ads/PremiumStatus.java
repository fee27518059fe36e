/*
 * Decides premium ownership by checking, on every call, whether the purchase requests' owned
 * collection holds the fixed product id; nothing is cached.
 */
package ads;

import purchases.PurchaseRequests;

/**
 * Whether the user has bought the premium version, as the store confirmed it.
 */
public class PremiumStatus {
  public static final String PREMIUM_SKU = "premium";

  public final PurchaseRequests purchases;

  public PremiumStatus(PurchaseRequests purchases) {
    this.purchases = purchases;
  }

  public boolean isPremium() {
    return purchases.owned.contains(PREMIUM_SKU);
  }
}
