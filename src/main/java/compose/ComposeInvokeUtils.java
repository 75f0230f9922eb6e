/*
 * Invokes a composable lambda with the unit, the composer and the boxed group value, then marks
 * the end group on that composer.
 */
package compose;

import s0.ComposableLambda;
import app.compose.runtime.ComposeUnit;
import app.compose.runtime.Composer;

public final class ComposeInvokeUtils {
    public static void invokeLambda(int group, ComposableLambda lambda, ComposeUnit unit, Composer composer, int endGroup) {
        Integer groupValue = Integer.valueOf(group);
        lambda.invoke(unit, composer, groupValue);
        composer.markGroup(endGroup);
    }
}
