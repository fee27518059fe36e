package a7;

/**
 * Stand-in for the obfuscated map builder of the collections library: a map from characters.
 */
public class o extends collections.LookupMap {

  public o(int initialCapacity) {
    super(initialCapacity);
  }
}
