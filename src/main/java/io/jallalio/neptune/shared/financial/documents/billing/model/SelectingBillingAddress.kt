/*
 * Tracks which billing address is being selected, with NoBillingAddress and None as separate cases
 * that carry no address.
 */
package io.jallalio.neptune.shared.financial.documents.billing.model

import io.jallalio.neptune.shared.financial.documents.billing.client.model.BillingAddress

sealed class SelectingBillingAddress {
    data object NoBillingAddress : SelectingBillingAddress()

    data object None : SelectingBillingAddress()

    data class Some(val billingAddress: BillingAddress) : SelectingBillingAddress()

    companion object {
        /**
         * Maps null to NoBillingAddress and any address to Some, so create never yields None.
         */
        fun create(billingAddress: BillingAddress?): SelectingBillingAddress = when (billingAddress) {
            null -> NoBillingAddress
            else -> Some(billingAddress)
        }
    }
}
