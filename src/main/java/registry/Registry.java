package registry;

/**
 * The screens T that can be opened.
 */
public class Registry<T> {
}
