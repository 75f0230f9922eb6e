/*
 * Passes the four booleans to the composer's X method, one call each, in parameter order.
 */
package compose.helpers;

public final class ComposerBooleanHelpersKt {
    public static void recordFlags(l0.k_2 composer, boolean first, boolean second, boolean third, boolean fourth) {
        composer.X(first);
        composer.X(second);
        composer.X(third);
        composer.X(fourth);
    }
}
