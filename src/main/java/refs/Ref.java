package refs;

/**
 * Refers to an object that is made later.
 */
public class Ref<T> {
}
