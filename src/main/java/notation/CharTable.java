/*
 * Keeps the lookup given at construction, typed only as Object.
 */
package notation;

/**
 * A notation's table from characters to what they stand for.
 */
public class CharTable {
  public final Object lookup;

  public CharTable(Object lookup) {
    this.lookup = lookup;
  }
}
