package ud;

/**
 * Stand-in for RxJava 2's Function.
 */
public interface c_2<T, R> {
  R apply(T value) throws Exception;
}
