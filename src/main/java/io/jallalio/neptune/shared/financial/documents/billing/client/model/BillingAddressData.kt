/*
 * The fields of a billing address without an id, which CreateBillingAddress wraps as input for
 * creating an address.
 */
package io.jallalio.neptune.shared.financial.documents.billing.client.model

data class BillingAddressData(
    val firstName: String,
    val lastName: String,
    val companyName: String?,
    val address1: String,
    val address2: String?,
    val postalCode: String,
    val city: String,
    val note: String?
)
