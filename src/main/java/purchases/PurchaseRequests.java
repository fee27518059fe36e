package purchases;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import billing.sdk.BillingClient;

/**
 * The app's purchases through the store's billing: restoring what the user bought before, and
 * buying a product. Owned holds what the store confirmed.
 */
public class PurchaseRequests {
  public final BillingClient client;
  public final Set<String> owned = new LinkedHashSet<>();

  public PurchaseRequests(BillingClient client) {
    this.client = client;
  }

  public void purchaseRestore() {
    owned.addAll(client.restorePurchases());
  }

  public void purchase(String sku) {
    if (client.launchPurchase(sku)) {
      owned.add(sku);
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
