/*
 * Built from the Android activity whose services the app uses.
 */
package platform;

/**
 * The services of the Android activity.
 */
public class ActivityServices {
  public ActivityServices(android.app.Activity activity) {
  }
}
