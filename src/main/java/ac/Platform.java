/*
 * The order of the constants matters: adding or moving one shifts the ordinal of every constant
 * after it.
 */
package ac;

/**
 * The platforms the game runs on. The order counts: PlatformShortcutsProvider picks each
 * platform's shortcuts by ordinal (OSX 4, HTML 7).
 */
public enum Platform {
  ANDROID,
  IOS,
  TV,
  DESKTOP,
  OSX,
  HEADLESS,
  MOBILE_WEB,
  HTML
}
