/*
 * Lists the two flavours the app can run as; nothing else is defined here.
 */
package billing;

/**
 * The app's flavour: the free one, with ads, or the paid one.
 */
public enum AppVersion {
  FREE,
  PAID
}
