/*
 * Creates a new basic customer-not-shown dialog on each call, putting a fixed request key and the
 * no-show fee amount from the held action into the dialog's fragment arguments.
 */
package io.jallalio.neptune.feature.trip.flow.alerts.scene

import androidx.core.os.bundleOf
import trip.flow.alerts.BasicCustomerNotShownDialog

internal class BasicCustomerNotShownFragmentProvider(
    private val action: TripAlertsViewModel.NoShowFeeAction.Basic,
) : () -> BasicCustomerNotShownDialog {

    override fun invoke(): BasicCustomerNotShownDialog =
        BasicCustomerNotShownDialog().apply {
            arguments = bundleOf(
                "requestKey" to "CUSTOMER_NOT_SHOWN_DIALOG_BASIC",
                "amount" to action.amount,
            )
        }
}
