/*
 * Keeps owned product ids in a set seeded from queryPurchases and grown by restores and successful
 * purchases. Both paths go through confirm, which publishes PREMIUM_CHANGED only when the premium
 * id was missing before and present after; this class only adds ids, so it publishes that at most
 * once.
 */
package purchases;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import ads.PremiumStatus;
import billing.sdk.BillingClient;
import events.GameEvent;
import events.GameEventType;
import events.PremiumEvent;
import events.ResultFuture;

/**
 * The app's purchases through the store's billing: restoring what the user bought before, and
 * buying a product. Owned holds what the store confirmed, from the start on; premium newly confirmed
 * is told on the bus.
 */
public class PurchaseRequests {
  public final BillingClient client;
  public final ResultFuture<GameEvent> events;
  public final Set<String> owned = new LinkedHashSet<>();

  public PurchaseRequests(BillingClient client, ResultFuture<GameEvent> events) {
    this.client = client;
    this.events = events;
    // Ids owned at start count as known, so premium owned from the start publishes nothing.
    owned.addAll(client.queryPurchases());
  }

  public void purchaseRestore() {
    confirm(client.restorePurchases());
  }

  public void purchase(String sku) {
    // Only a true answer from launchPurchase is confirmed; false leaves owned as it was.
    if (client.launchPurchase(sku)) {
      confirm(Set.of(sku));
    }
  }

  private void confirm(Collection<String> skus) {
    // Read before addAll so the event marks the change alone.
    boolean premium = owned.contains(PremiumStatus.PREMIUM_SKU);
    owned.addAll(skus);
    if (!premium && owned.contains(PremiumStatus.PREMIUM_SKU)) {
      events.publish((PremiumEvent) () -> GameEventType.PREMIUM_CHANGED);
    }
  }

  /** The question asked before restoring purchases and then buying, in the locale's language. */
  public static String forLocale(Locale locale) {
    switch (locale.getLanguage()) {
      case "vi":
        return "Khôi phục các gói đã mua trước đây rồi mua gói này?";
      case "ko":
        return "이전 구매를 복원한 다음 이 상품을 구매하시겠습니까?";
      default:
        return "Restore your previous purchases, then buy this one?";
    }
  }
}
