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
}
