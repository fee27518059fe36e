/*
 * A mutable box for one value; copy makes a new box that refers to the same value.
 */
package holder;

/**
 * Holds one value that can change.
 */
public class ValueHolder<T> {
  public T value;

  public ValueHolder<T> copy() {
    ValueHolder<T> copy = new ValueHolder<>();
    copy.value = value;
    return copy;
  }
}
