/*
 * Title-cases a leading lowercase character in the given locale, and formats strings using US
 * locale rules.
 */
package app.money

import java.util.Locale

fun String.capitalize(locale: Locale): String =
    this.replaceFirstChar {
        if (it.isLowerCase()) it.titlecase(locale) else it.toString()
    }

fun String.formatLocalized(vararg args: Any?): String = String.format(Locale.US, this, *args)
