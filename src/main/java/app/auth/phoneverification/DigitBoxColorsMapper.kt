/*
 * Builds digit box colors from the theme and, as an Rx Function, unwraps an Optional to its
 * String. digitBoxColors reads the scheme behind MaterialTheme.LocalColors through the composer
 * and fills ListItemTextColors in this order: contentDefault twice, then contentReduced, then
 * contentDisabled three times.
 */
package app.auth.phoneverification

import io.reactivex.rxjava3.functions.Function

import app.theme.ColorScheme
import app.listitem.ListItemTextColors
import app.theme.MaterialTheme
import app.util3.Optional
import app.compose.runtime.j_2

object DigitBoxColorsMapper : Function<Any, Any> {

    @JvmStatic
    fun digitBoxColors(composer: j_2): ListItemTextColors {
        composer.e(1220314522)
        val localColors = MaterialTheme.LocalColors

        val colors = ListItemTextColors(
            (composer.J(localColors) as ColorScheme).contentDefault,
            (composer.J(localColors) as ColorScheme).contentDefault,
            (composer.J(localColors) as ColorScheme).contentReduced,
            (composer.J(localColors) as ColorScheme).contentDisabled,
            (composer.J(localColors) as ColorScheme).contentDisabled,
            (composer.J(localColors) as ColorScheme).contentDisabled,
        )
        composer.H()
        return colors
    }

    override fun apply(digitState: Any): Any {
        // A null value throws NullPointerException, and a value that is not a String throws
        // ClassCastException.
        return (digitState as Optional<*>).value!! as String
    }
}
