/*
 * Invokes composableLambda with receiver, composer and the boxed groupKey, then passes value to
 * composer.e.
 */
package compose.helpers;

import app.compose.runtime.i3_2;

public final class ComposableInvokeHelpersKt {
    public static void invokeWithKey(int groupKey, s0.a_2 composableLambda, i3_2 receiver, l0.k_2 composer, int value) {
        composableLambda.invoke(receiver, composer, Integer.valueOf(groupKey));
        composer.e(value);
    }
}
