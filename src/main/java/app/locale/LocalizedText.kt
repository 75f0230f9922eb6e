package app.locale

import java.util.Locale

/**
 * The text of a backend text map (language code to text) for [locale]: its language, else
 * English, else any text the map holds.
 */
fun localizedText(text: Map<String, String>, locale: Locale): String =
    text[locale.language] ?: text["en"] ?: text.values.firstOrNull().orEmpty()
