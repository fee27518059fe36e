package serialization;

/**
 * The full generic type of what is serialized.
 */
public abstract class TypeInfo<T> {
}
