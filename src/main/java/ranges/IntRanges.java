/*
 * Builds inclusive ranges as Guava ContiguousSets: between(2, 4) yields 2, 3, 4, and a above b
 * throws.
 */
package ranges;

import com.google.common.collect.ContiguousSet;
import com.google.common.collect.DiscreteDomain;
import com.google.common.collect.Range;

/**
 * Ranges of whole numbers.
 */
public final class IntRanges {
    private IntRanges() {}

    /** a, a + 1, ..., b. */
    public static Iterable<Integer> between(int a, int b) {
        return ContiguousSet.create(Range.closed(a, b), DiscreteDomain.integers());
    }
}
