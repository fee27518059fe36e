package platform;

/**
 * The services of the Android activity.
 */
public class ActivityServices {
  public final android.app.Activity activity;

  public ActivityServices(android.app.Activity activity) {
    this.activity = activity;
  }
}
