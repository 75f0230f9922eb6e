/*
 * Holds the current locale as an observable, writable state flow.
 */
package app.locale

import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow

interface LocaleStore {
    val locale: MutableStateFlow<Locale>

    fun setLocale(locale: Locale)
}
