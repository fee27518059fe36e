/*
 * A HashMap from Integer keys to Object values, created with a chosen starting capacity.
 */
package chess.engine;

import java.util.HashMap;

/**
 * A cache keyed by ints.
 */
public class IntKeyedMap extends HashMap<Integer, Object> {

    public IntKeyedMap(int initialCapacity) {
        super(initialCapacity);
    }
}
