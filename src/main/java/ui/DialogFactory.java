/*
 * Its constructor takes five raw, untyped providers.
 */
package ui;

import javax.inject.Provider;

/**
 * Makes the dialogs from the board screen's five providers.
 */
public class DialogFactory {
  public DialogFactory(Provider first, Provider second, Provider third, Provider fourth, Provider fifth) {
  }
}
