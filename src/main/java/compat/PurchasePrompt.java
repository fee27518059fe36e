/*
 * Shows the given product ids as a list dialog on the activity and passes the tapped id to an
 * AdPromptCallback.
 */
package compat;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.List;

/**
 * Offers the user products to buy, in a dialog; a choice goes to the callback.
 */
public class PurchasePrompt {
  public final Activity activity;

  public PurchasePrompt(Activity activity) {
    this.activity = activity;
  }

  public void show(List<String> skus, AdPromptCallback callback) {
    // The click listener captures this array and maps the tapped row back to its id; tapping the
    // second row passes items[1].
    String[] items = skus.toArray(new String[0]);
    new AlertDialog.Builder(activity).setItems(items, (dialog, which) -> callback.accept(items[which])).show();
  }
}
