/*
 * Folds a boolean into a running hash; true adds 1231 and false adds 1237.
 */
package app.overscroll;

public final class HashCombiner {
    public static int combineHash(boolean flag, int hash, int multiplier) {
        return (Boolean.hashCode(flag) + hash) * multiplier;
    }
}
