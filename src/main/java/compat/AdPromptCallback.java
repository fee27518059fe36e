/*
 * Takes the product id picked in PurchasePrompt, logs it through the manager's logger, then starts
 * buying it through the manager's purchases.
 */
package compat;

import ads.FullscreenAdManager;

/**
 * Buys the product that the user chose in the purchase prompt.
 */
public class AdPromptCallback {
  public final FullscreenAdManager manager;

  public AdPromptCallback(FullscreenAdManager manager, int kind) {
    this.manager = manager;
  }

  public void accept(String sku) {
    manager.logger.debug("Purchase chosen %s", sku);
    manager.purchases.purchase(sku);
  }
}
