/*
 * View state for one billing address row: the address plus the selection, indicator, progress and
 * edit-mode flags that BillingAddressItem reads.
 */
package app.paymentdata.view

import io.jallalio.neptune.shared.financial.documents.billing.client.model.BillingAddress

data class BillingAddressViewData(
    val billingAddress: BillingAddress,
    val isSelected: Boolean,
    val isSelectedIndicatorVisible: Boolean,
    val isSelectedProgressIndicatorVisible: Boolean,
    val isEditing: Boolean
) : PaymentMethodsViewData()
