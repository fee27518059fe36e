package a9;

/**
 * Stand-in for In-App Messaging's Clock: a() is now, in milliseconds.
 */
public class a_2 {

  public long a() {
    return System.currentTimeMillis();
  }
}
