/*
 * Returns an iterator from start through endInclusive, which is empty when start exceeds
 * endInclusive.
 */
package compose.helpers;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

public final class IntRangeHelpersKt {
    public static IntIterator intRangeIterator(int start, int endInclusive) {
        return new IntRange(start, endInclusive).iterator();
    }
}
