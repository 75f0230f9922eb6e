/*
 * Creates a fresh ad hoc trip rejection dialog on each call and passes its request key,
 * TRIP_REJECTION_AD_HOC_DIALOG, in the arguments bundle.
 */
package app.hilt.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import trip.flow.alerts.TripRejectionAdHocDialog

object TripRejectionAdHocDialogFactory : () -> DialogFragment {
    override fun invoke(): DialogFragment =
        TripRejectionAdHocDialog().apply {
            arguments = bundleOf("requestKey" to "TRIP_REJECTION_AD_HOC_DIALOG")
        }
}
