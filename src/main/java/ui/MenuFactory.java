package ui;

/**
 * Makes the menus from the board screen's five providers.
 */
public class MenuFactory {
  public MenuFactory(me.a_2 first, me.a_2 second, me.a_2 third, me.a_2 fourth, me.a_2 fifth) {
  }
}
