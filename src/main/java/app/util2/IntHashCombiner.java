/*
 * Integer.hashCode returns the value itself, so 5, 1, 31 gives (5 + 1) * 31 = 186.
 */
package app.util2;

public final class IntHashCombiner {

    public static int combineHash(int value, int seed, int multiplier) {
        return (Integer.hashCode(value) + seed) * multiplier;
    }
}
