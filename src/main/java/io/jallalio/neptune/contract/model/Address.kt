/*
 * Parcelable two-part address with optional point-of-interest parts; fromStringByFirstComma splits
 * one string into the parts and getFullTextForUser joins them for display.
 */
package io.jallalio.neptune.contract.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Address(
    val primaryText: String,
    val secondaryText: String?,
    val primaryPoiText: String? = null,
    val secondaryPoiText: String? = null
) : Parcelable {

    /**
     * Uses the joined POI text when it is neither null nor blank; otherwise uses the joined
     * address text.
     */
    fun getFullTextForUser(): String = if (!fullPoiText.isNullOrBlank()) fullPoiText!! else fullText

    private val fullPoiText: String?
        get() = when {
            primaryPoiText.isNullOrBlank() -> primaryPoiText
            secondaryPoiText.isNullOrBlank() -> primaryPoiText
            else -> "$primaryPoiText, $secondaryPoiText"
        }


    private val fullText: String
        get() = when {
            // A blank secondary part is dropped, so parsing "Main St," yields display text "Main
            // St".
            secondaryText.isNullOrBlank() -> primaryText
            else -> "$primaryText, $secondaryText"
        }

    companion object {
        /**
         * Only the first comma splits: "A, B, C" gives primary "A" and secondary "B, C"; with no
         * comma, secondary is null.
         */
        fun fromStringByFirstComma(string: String): Address =
            with(string.indexOf(",")) {
                if (this != -1) {
                    Address(
                        primaryText = string.substring(0, this).trim(),
                        secondaryText = string.substring(this + 1).trim()
                    )
                } else {
                    Address(primaryText = string.trim(), secondaryText = null)
                }
            }
    }
}
