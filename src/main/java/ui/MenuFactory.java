/*
 * Its constructor takes five raw, untyped providers.
 */
package ui;

import javax.inject.Provider;

/**
 * Makes the menus from the board screen's five providers.
 */
public class MenuFactory {
  public MenuFactory(Provider first, Provider second, Provider third, Provider fourth, Provider fifth) {
  }
}
