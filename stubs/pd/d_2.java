package pd;

/**
 * Stand-in for RxJava 2's Flowable, worked out when asked: blockingIterable() runs it and gives
 * its items, or throws its error.
 */
public abstract class d_2<T> {
  public abstract Iterable<T> blockingIterable() throws Exception;
}
