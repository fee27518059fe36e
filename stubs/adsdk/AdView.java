package adsdk;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad network's banner: an empty view that counts the ads it was asked to load.
 */
public class AdView extends View {
  public int loads;

  public AdView(Context context) {
    super(context);
  }

  public void loadAd() {
    loads++;
  }
}
