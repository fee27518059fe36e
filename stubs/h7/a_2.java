package h7;

/**
 * Stand-in for A/B Testing's AbtException.
 */
public class a_2 extends Exception {

  public a_2(String message) {
    super(message);
  }
}
