package ui;

/**
 * Makes the heads-up display from four providers.
 */
public class HudFactory {
  public HudFactory(me.a_2 first, me.a_2 second, me.a_2 third, me.a_2 fourth) {
  }
}
