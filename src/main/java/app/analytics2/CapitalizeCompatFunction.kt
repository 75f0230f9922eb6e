/*
 * Exposes the capitalize helper as a plain String-to-String function, reading the default locale
 * on every call.
 */
package app.analytics2

import app.money.capitalize
import java.util.Locale

internal object CapitalizeCompatFunction : (String) -> String {

    override fun invoke(value: String): String {
        return value.capitalize(Locale.getDefault())
    }
}
