package settings;

/**
 * Switches of optional features.
 */
public class FeatureFlags {

  public static class Flag {
    public final boolean enabled;

    public Flag(boolean enabled) {
      this.enabled = enabled;
    }
  }
}
