/*
 * Request payload wrapping the full billing address to send as the update.
 */
package io.jallalio.neptune.shared.financial.documents.billing.client.model

data class UpdateBillingAddress(val billingAddress: BillingAddress)
