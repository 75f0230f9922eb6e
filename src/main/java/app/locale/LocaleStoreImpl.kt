/*
 * Seeds the locale flow from LocaleUtils.currentLocale at construction; setLocale only replaces
 * the flow's value and persists nothing.
 */
package app.locale

import android.content.Context
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow

class LocaleStoreImpl(
    context: Context,
) : LocaleStore {
    override val locale: MutableStateFlow<Locale> = MutableStateFlow(
        LocaleUtils.currentLocale(context),
    )

    override fun setLocale(locale: Locale) {
        this.locale.value = locale
    }
}
