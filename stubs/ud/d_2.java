package ud;

/**
 * Stand-in for RxJava 2's Predicate.
 */
public interface d_2<T> {
  boolean test(T value) throws Exception;
}
