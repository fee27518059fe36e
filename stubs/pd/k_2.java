package pd;

/**
 * Stand-in for RxJava 2's MaybeSource, worked out when asked: blockingGet() runs the source and
 * gives its value, null when it is empty, or throws its error.
 */
public interface k_2<T> {
  T blockingGet() throws Exception;
}
