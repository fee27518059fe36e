package platform;

/**
 * Makes the platform services from the board screen's five providers.
 */
public class PlatformFactory {
  public final me.a_2 first;
  public final me.a_2 second;
  public final me.a_2 third;
  public final me.a_2 fourth;
  public final me.a_2 fifth;

  public PlatformFactory(me.a_2 first, me.a_2 second, me.a_2 third, me.a_2 fourth, me.a_2 fifth) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
  }
}
