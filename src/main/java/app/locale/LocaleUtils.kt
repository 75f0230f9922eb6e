package app.locale

import android.content.Context
import androidx.core.os.ConfigurationCompat
import java.util.Locale

/**
 * The locale the app shows text and formats numbers and dates in: the first locale of the
 * context's configuration, or the JVM default when the configuration has none.
 */
object LocaleUtils {
    @JvmStatic
    fun currentLocale(context: Context): Locale =
        ConfigurationCompat.getLocales(context.resources.configuration)[0] ?: Locale.getDefault()

    @JvmStatic
    fun getCurrentLocale(context: Context): Locale = currentLocale(context)

    @JvmStatic
    fun getLocale(context: Context): Locale = currentLocale(context)

    @JvmStatic
    fun getFormattingLocale(context: Context): Locale = currentLocale(context)

    @JvmStatic
    fun locale(context: Context): Locale = currentLocale(context)

    @JvmStatic
    fun localeOf(context: Context): Locale = currentLocale(context)

    /**
     * The text for the locale from a map of translations keyed by language (as the backend sends
     * titles and descriptions): the full language tag first, then the language, else the first
     * translation; empty when there is none.
     */
    @JvmStatic
    fun localized(texts: Map<String, String?>, locale: Locale): String =
        texts[locale.toLanguageTag()] ?: texts[locale.language] ?: texts.values.firstOrNull { it != null }.orEmpty()

    /**
     * The value for the locale from a map keyed by language, as [localized] picks it; null when
     * the map is empty.
     */
    @JvmStatic
    fun <T> localizedValue(values: Map<String, T>, locale: Locale): T? =
        values[locale.toLanguageTag()] ?: values[locale.language] ?: values.values.firstOrNull()
}
