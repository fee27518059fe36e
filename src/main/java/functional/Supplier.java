package functional;

/**
 * Hands out a value.
 */
public interface Supplier<T> {
    T get();
}
