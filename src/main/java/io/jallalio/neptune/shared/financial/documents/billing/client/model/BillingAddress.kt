/*
 * A parcelable billing address, identified by id, that can be passed in Android bundles and
 * rendered as one comma-separated line.
 */
package io.jallalio.neptune.shared.financial.documents.billing.client.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * In the single-line form, a null or blank company name falls back to first and last name, and a
 * null or blank second street line is left out.
 */
@Parcelize
data class BillingAddress(
    val id: String,
    val firstName: String,
    val lastName: String,
    val companyName: String?,
    val address1: String,
    val address2: String?,
    val postalCode: String,
    val city: String,
    val note: String?,
) : Parcelable {
    /** The address on one line: company (or name), street lines, postal code and city. */
    fun asSingleLine(): String =
        listOfNotNull(
            companyName?.takeIf { it.isNotBlank() } ?: "$firstName $lastName",
            address1,
            address2?.takeIf { it.isNotBlank() },
            "$postalCode $city",
        ).joinToString(", ")
}
