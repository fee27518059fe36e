package inject;

/**
 * The same thing as {@link me.Provider}.
 */
public interface Provider<T> extends me.Provider<T> {
}
