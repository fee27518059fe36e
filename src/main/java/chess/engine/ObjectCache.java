/*
 * Lazily creates one shared entry per table slot, the slot chosen from the low bits of a long key.
 */
package chess.engine;

import com.google.common.base.Supplier;

public class ObjectCache<Entry> {
    public final Entry[] table;
    public final int capacity;
    public final Supplier<Entry> factory;

    public ObjectCache(int capacity, Supplier<Entry> factory) {
        table = (Entry[]) new Object[capacity];
        this.capacity = capacity;
        this.factory = factory;
    }

    public Entry get(long key) {
        // For a power-of-two capacity this equals key mod capacity, e.g. capacity 8 and key 13
        // give slot 5; keys sharing a slot get the same entry.
        int idx = (int) (key & (capacity - 1));
        Entry entry = table[idx];
        if (entry == null) {
            entry = factory.get();
            table[idx] = entry;
        }
        return entry;
    }
}
