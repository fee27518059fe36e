/*
 * Holds Flag, which is built from a single enabled switch.
 */
package settings;

/**
 * Switches of optional features.
 */
public class FeatureFlags {

  public static class Flag {
    public Flag(boolean enabled) {
    }
  }
}
