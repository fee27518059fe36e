/*
 * Keeps search entries in a concurrent map keyed by position key, so a probe returns the last
 * entry stored under that key, or null.
 */
package chess.engine;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The positions that searches have already scored, by key. Searches on several threads share it.
 */
public class TranspositionHistory {
    /** The most entries kept; past it the table starts over. */
    public static final int CAPACITY = 1 << 20;

    public final Map<Long, SearchEngine.Entry> entries = new ConcurrentHashMap<>();

    public SearchEngine.Entry probe(long key) {
        return entries.get(key);
    }

    public void store(SearchEngine.Entry entry) {
        if (entries.size() >= CAPACITY) {
            entries.clear();
        }
        // A later store under the same key replaces the earlier entry, whatever its depth.
        entries.put(entry.key, entry);
    }
}
