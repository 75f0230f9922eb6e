/*
 * Joins two strings into a new StringBuilder the caller can keep extending.
 */
package math.solver;

public final class StringUtils {
    public static StringBuilder concat(final String a, final String b) {
        return new StringBuilder().append(a).append(b);
    }
}
