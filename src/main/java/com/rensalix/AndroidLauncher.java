package com.rensalix;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

import ads.AdController;
import app.dobutsu.di.DobutsuComponent;
import app.runtime.AdShowTask;

/**
 * The Android start of the game: it makes the app's component with this activity, shows the ad
 * layout and sets the ads going. libGDX's Android backend can't be had here, so the game itself
 * is not drawn in this activity.
 */
public class AndroidLauncher extends Activity {
  public LauncherContext context;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    DobutsuComponent component = new DobutsuComponent(this);
    RelativeLayout adLayout = new RelativeLayout(this);
    setContentView(adLayout);
    context = new LauncherContext(component.adManager.get(), adLayout, this, component, false, component.analytics);
    new AdShowTask(context, 1).run();
  }

  /** What the launcher's callbacks share. */
  public static class LauncherContext {
    public final AdController adController;
    public final RelativeLayout adLayout;
    public final Activity activity;
    public final Object component;
    public final boolean adsDisabled;
    public final Analytics analytics;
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
