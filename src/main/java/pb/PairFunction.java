/*
 * Computes an untyped result from two untyped arguments through loadValue.
 */
package pb;

/**
 * Makes a value from two.
 */
public interface PairFunction {
  Object loadValue(Object first, Object second);
}
