/*
 * A two-argument lambda that holds every argument for one LoadingContent call and repeats that
 * call with the same values when invoked. The composer comes from the caller. The invoke argument
 * changed is ignored: the stored changed field, with bit 1 set, goes through u2_2.a, and
 * defaultFlags is passed on unchanged.
 */
package app.loading

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import app.compose.runtime.u2_2
import app.compose.f2_2

class CardContentLambda(
    modifier: androidx.compose.ui.e_2,
    isEnabled: Boolean,
    isLoading: Boolean,
    isSecondary: Boolean,
    interactionSource: y.n_2?,
    colors: i0.i_2,
    elevation: ButtonElevationStyle,
    contentPadding: w.q_2?,
    onClick: Function0<Unit>,
    icon: Function3<f2_2, l0.j_2, Int, Unit>,
    changed: Int, defaultFlags: Int
) : Lambda<Unit>(2), Function2<l0.j_2, Int, Unit> {

    @JvmField val modifier: androidx.compose.ui.e_2 = modifier
    @JvmField val isEnabled: Boolean = isEnabled
    @JvmField val isLoading: Boolean = isLoading
    @JvmField val isSecondary: Boolean = isSecondary
    @JvmField val interactionSource: y.n_2? = interactionSource
    @JvmField val colors: i0.i_2 = colors
    @JvmField val elevation: ButtonElevationStyle = elevation
    @JvmField val contentPadding: w.q_2? = contentPadding
    @JvmField val onClick: Function0<Unit> = onClick
    @JvmField val icon: Function3<f2_2, l0.j_2, Int, Unit> = icon
    @JvmField val changed: Int = changed
    @JvmField val defaultFlags: Int = defaultFlags

    /**
     * The parameter changed hides the field, so this.changed is what reads the stored flags; a
     * stored 6 becomes 6 or 1 = 7 before u2_2.a.
     */
    override operator fun invoke(composer: l0.j_2, changed: Int) {
        LoadingContent(
            modifier,
            isEnabled,
            isLoading,
            isSecondary,
            interactionSource,
            colors,
            elevation,
            contentPadding,
            onClick,
            icon,
            composer,
            u2_2.a(this.changed or 1),
            defaultFlags
        )
    }
}
