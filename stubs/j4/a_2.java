package j4;

/**
 * Stand-in for DataTransport's SynchronizationException: a critical section could not be run.
 */
public class a_2 extends RuntimeException {

  public a_2(String message) {
    super(message);
  }
}
