/*
 * Returns (addend + ULong hash of input) * multiplier in int arithmetic; hash 5, addend 2,
 * multiplier 31 gives 217.
 */
package compose;

import kotlin.ULong;

public final class ULongHashing {
    public static int combineHash(long input, int addend, int multiplier) {
        int uLongHash = ULong.hashCode_impl(input);
        return (addend + uLongHash) * multiplier;
    }
}
