/*
 * Models loading of billing addresses, keeping the list, the current selection and an in-progress
 * selection together in Data.
 */
package io.jallalio.neptune.shared.financial.documents.billing.model

import io.jallalio.neptune.shared.financial.documents.billing.client.model.BillingAddress

sealed interface BillingAddresses {
    data object Initial : BillingAddresses {
        override val data: Data? = null
    }

    data class Loading(override val data: Data?) : BillingAddresses

    data class Failed(override val data: Data?) : BillingAddresses

    data class Loaded(override val data: Data) : BillingAddresses

    /**
     * This is nullable on the interface because Loading and Failed may carry data, while only
     * Loaded guarantees it.
     */
    val data: Data?

    data class Data(
        val billingAddresses: List<BillingAddress>,
        val selectedBillingAddress: BillingAddress?,
        val selectingBillingAddress: SelectingBillingAddress
    )
}
