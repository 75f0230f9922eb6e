/*
 * Returns (map.hashCode() + seed) * multiplier; the int arithmetic wraps on overflow.
 */
package app.util.map;

import java.util.Map;

public final class MapHashCombiner {

    public static int combineHash(Map map, int seed, int multiplier) {
        return (map.hashCode() + seed) * multiplier;
    }
}
