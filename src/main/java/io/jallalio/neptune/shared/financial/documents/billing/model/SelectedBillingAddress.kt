/*
 * States of the selected billing address: None is a separate outcome from Initial, Loading and
 * Error, and only Some carries an address.
 */
package io.jallalio.neptune.shared.financial.documents.billing.model

import io.jallalio.neptune.shared.financial.documents.billing.client.model.BillingAddress

sealed interface SelectedBillingAddress {
    data object Initial : SelectedBillingAddress

    data object Loading : SelectedBillingAddress

    data object None : SelectedBillingAddress

    data object Error : SelectedBillingAddress

    data class Some(val billingAddress: BillingAddress) : SelectedBillingAddress
}
