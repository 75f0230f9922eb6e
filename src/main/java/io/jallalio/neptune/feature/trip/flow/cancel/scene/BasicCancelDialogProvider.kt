/*
 * Supplies the basic cancellation dialog as a factory function: each call builds a new
 * CancelTripDialogFragment with arguments taken from the ShowBasicCancellation event.
 */
package io.jallalio.neptune.feature.trip.flow.cancel.scene

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.tripcancel.CancelTripDialogFragment

internal class BasicCancelDialogProvider(
    private val basicState: TripCancelViewModel.CancelEvent.ShowBasicCancellation,
) : () -> DialogFragment {

    override fun invoke(): DialogFragment =
        CancelTripDialogFragment().also {
            it.arguments =
                bundleOf(
                    "requestKey" to "CANCEL_TRIP_DIALOG_BASIC",
                    "amount" to basicState.amount,
                )
        }
}
