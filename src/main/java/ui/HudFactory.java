/*
 * Its constructor takes four raw, untyped providers.
 */
package ui;

import javax.inject.Provider;

/**
 * Makes the heads-up display from four providers.
 */
public class HudFactory {
  public HudFactory(Provider first, Provider second, Provider third, Provider fourth) {
  }
}
