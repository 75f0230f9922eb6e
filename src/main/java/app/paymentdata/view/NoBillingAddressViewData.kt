/*
 * View state for the no-billing-address row, with selection, indicator, progress, enabled and edit
 * flags.
 */
package app.paymentdata.view

import io.jallalio.neptune.R

data class NoBillingAddressViewData(
    val isSelected: Boolean,
    val isSelectedIndicatorVisible: Boolean,
    val isSelectedProgressIndicatorVisible: Boolean,
    val isEnabled: Boolean,
    val isEditing: Boolean
) : PaymentMethodsViewData() {
    /**
     * Declared in the class body, so this value is left out of equals, hashCode and copy.
     */
    val contentDescriptionResId = R.string.general_selectClickAction_contentDescription
}
