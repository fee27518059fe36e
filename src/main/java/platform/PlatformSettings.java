/*
 * Holds the current Android activity in a public field that callers replace.
 */
package platform;

/**
 * The platform's settings: the activity the app runs in now.
 */
public class PlatformSettings {
  public android.app.Activity currentActivity;
}
