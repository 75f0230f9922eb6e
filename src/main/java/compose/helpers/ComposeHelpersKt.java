/*
 * Calls M0 on composer with groupKey, then y with value and content.
 */
package compose.helpers;

import r1.e_2$a_2$a;

public final class ComposeHelpersKt {
    public static void emitKeyedContent(int groupKey, l0.k_2 composer, int value, e_2$a_2$a content) {
        composer.M0(groupKey);
        composer.y(value, content);
    }
}
