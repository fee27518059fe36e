package ui;

/**
 * Makes the heads-up display from four providers.
 */
public class HudFactory {
  public final me.a_2 first;
  public final me.a_2 second;
  public final me.a_2 third;
  public final me.a_2 fourth;

  public HudFactory(me.a_2 first, me.a_2 second, me.a_2 third, me.a_2 fourth) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }
}
