package billing.sdk;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the app store's billing library, which can't be had here. It answers as a store
 * for a user who has bought nothing: a restore finds no purchase and a purchase is cancelled. It
 * records what it was asked; only a test's own call to {@link #setOwnedForTest} gives the user
 * products, which the store then keeps for every client, as it keeps them on the device.
 */
public class BillingClient {
  public final List<String> requests = new ArrayList<>();
  private static final Set<String> owned = new LinkedHashSet<>();

  /** The products the store has already confirmed for the user. */
  public Set<String> queryPurchases() {
    return new LinkedHashSet<>(owned);
  }

  /** The products the user owns, as a restore finds them. */
  public Set<String> restorePurchases() {
    requests.add("restore");
    return new LinkedHashSet<>(owned);
  }

  /** Asks the user to buy a product; true if it was bought. */
  public boolean launchPurchase(String sku) {
    requests.add("purchase " + sku);
    return false;
  }

  public static void setOwnedForTest(Set<String> products) {
    owned.clear();
    owned.addAll(products);
  }
}
