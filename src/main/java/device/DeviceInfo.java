/*
 * Tells whether the app runs on a television by asking Android's UiModeManager through the given
 * activity.
 */
package device;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

/**
 * What kind of device the app runs on.
 */
public class DeviceInfo {
  public final Activity activity;

  public DeviceInfo(Activity activity) {
    this.activity = activity;
  }

  public boolean isTv() {
    UiModeManager modes = (UiModeManager) activity.getSystemService(Context.UI_MODE_SERVICE);
    // Only the television mode type counts; desk, car and watch modes all give false.
    return modes.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
  }
}
