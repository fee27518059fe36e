/*
 * Its constructor takes an executor, a registry, the Android activity and platform settings.
 */
package services;

import android.app.Activity;
import inject.Registry;
import java.util.concurrent.Executor;
import platform.PlatformSettings;

/**
 * The services of the Android activity, with the executor and registry they use.
 */
public class ActivityServices {
  public ActivityServices(Executor executor, Registry registry, Activity activity,
      PlatformSettings settings) {
  }
}
