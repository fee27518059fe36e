/*
 * A HashMap keyed by Character; get(char) boxes the key and looks it up as usual.
 */
package collections;

import java.util.HashMap;

/**
 * Maps characters to values.
 */
public class LookupMap extends HashMap<Character, Object> {

  public LookupMap(int initialCapacity) {
    super(initialCapacity);
  }

  public Object get(char key) {
    return super.get(key);
  }
}
