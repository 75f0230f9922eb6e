/*
 * Reads the allowed card networks setting as a JSON array of strings, drops blank entries and
 * wraps the remaining list in a GooglePayRequestBuilder.
 */
package app.di6

import app.config.SettingsReader
import googlepay.GooglePayRequestBuilder
import googlepayconfig.GooglePayConfig
import org.json.JSONArray

class ListConfigModule {

    /**
     * For example, the setting ["VISA"," ","MC"] yields a builder holding ["VISA","MC"], and a
     * blank setting yields an empty list.
     */
    fun parseNonBlankStrings(configProvider: SettingsReader) =
        configProvider.readValue(GooglePayConfig.allowedCardNetworksKey)
            .asStringsArray()
            .toList()
            .filterNot(String::isBlank)
            .let(::GooglePayRequestBuilder)

    // A blank setting stands for an empty JSON array.
    private fun String.asStringsArray(): Array<String> {
        // Non-blank text that is not a valid JSON array makes JSONArray throw JSONException, which
        // escapes parseNonBlankStrings.
        val jsonArray = if (isBlank()) JSONArray() else JSONArray(this)

        return Array(jsonArray.length()) { index -> jsonArray.optString(index) }
    }
}
