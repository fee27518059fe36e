/*
 * Supplies one untyped value on each call to get.
 */
package pb;

/**
 * Hands out a value.
 */
public interface ValueSupplier {
  Object get();
}
