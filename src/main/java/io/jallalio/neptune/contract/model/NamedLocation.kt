/*
 * Holds a parcelable location with its address and point-of-interest names, and derives a single
 * display text that prefers the POI names over the address.
 */
package io.jallalio.neptune.contract.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class NamedLocation(
    val location: Location,
    val primaryAddress: String,
    val secondaryAddress: String? = null,
    val primaryPoiName: String? = null,
    val secondaryPoiName: String? = null,
) : Parcelable {
    /**
     * Joins both address parts with a comma, so "Main St 1" and "Berlin" give "Main St 1, Berlin";
     * a null or blank second part is dropped.
     */
    private val fullAddress: String
        get() {
            return if (!secondaryAddress.isNullOrBlank()) {
                "$primaryAddress, $secondaryAddress"
            } else {
                primaryAddress
            }
        }

    /**
     * The second POI name only counts when the first is present and not blank; otherwise it is
     * ignored.
     */
    private val fullPoiName: String?
        get() {
            return if (!primaryPoiName.isNullOrBlank() && !secondaryPoiName.isNullOrBlank()) {
                "$primaryPoiName, $secondaryPoiName"
            } else {
                primaryPoiName
            }
        }

    // Prefers the POI name and falls back to the address when it is missing or blank.
    public val fullText: String?
        get() = fullPoiName.takeUnless { it.isNullOrBlank() } ?: fullAddress
}
