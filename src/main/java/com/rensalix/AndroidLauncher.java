/*
 * onCreate builds the component from this activity, makes an empty RelativeLayout the whole
 * content view, and wraps the ad manager, that layout, the activity, the component and the
 * analytics in a LauncherContext with ads not disabled. An AdShowTask with code 1 then runs on
 * that context at once. On API level 33 and above, the notification permission is requested with
 * request code 0. Its answer reaches a TaggedCallback built on the same context.
 */
package com.rensalix;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.RelativeLayout;

import ads.AdController;
import app.callbacks.TaggedCallback;
import app.dobutsu.di.DobutsuComponent;
import app.runtime.AdShowTask;

/**
 * The Android start of the game: it makes the app's component with this activity, shows the ad
 * layout, sets the ads going and asks for the push permission. libGDX's Android backend can't be
 * had here, so the game itself is not drawn in this activity.
 */
public class AndroidLauncher extends Activity {
  public LauncherContext context;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    DobutsuComponent component = new DobutsuComponent(this);
    RelativeLayout adLayout = new RelativeLayout(this);
    setContentView(adLayout);
    // context must be set before onRequestPermissionsResult runs, because that callback reads it.
    context = new LauncherContext(component.adManager.get(), adLayout, this, component, false, component.analytics);
    new AdShowTask(context, 1).run();
    if (Build.VERSION.SDK_INT >= 33) {
      requestPermissions(new String[] {Manifest.permission.POST_NOTIFICATIONS}, 0);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // The answer to any request comes here; it counts as granted only when a first result exists
    // and equals PERMISSION_GRANTED, so an empty result array reads as denied.
    new TaggedCallback(context, 0).onActivityResult(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
  }

  /** What the launcher's callbacks share. */
  public static class LauncherContext {
    public final AdController adController;
    public final RelativeLayout adLayout;
    public final Activity activity;
    public final Object component;
    public final boolean adsDisabled;
    public final Analytics analytics;
    /**
     * adsInitialized is the only mutable field, and it starts false.
     */
    public boolean adsInitialized;

    public LauncherContext(AdController adController, RelativeLayout adLayout, Activity activity, Object component, boolean adsDisabled, Analytics analytics) {
      this.adController = adController;
      this.adLayout = adLayout;
      this.activity = activity;
      this.component = component;
      this.adsDisabled = adsDisabled;
      this.analytics = analytics;
    }
  }
}
