/*
 * Request model wrapping the address fields for creating a new billing address.
 */
package io.jallalio.neptune.shared.financial.documents.billing.client.model

data class CreateBillingAddress(
    val billingAddressData: BillingAddressData,
)
