/*
 * Request payload naming the address to make default; the id may be null.
 */
package io.jallalio.neptune.shared.financial.documents.billing.client.model

data class SetDefaultBillingAddress(val billingAddressId: String?)
