package app.hilt.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import trip.flow.alerts.TripRejectionAdHocDialog

object TripRejectionAdHocDialogFactory : () -> Fragment {
    override fun invoke(): Fragment =
        TripRejectionAdHocDialog().apply {
            // Each call returns a new dialog that carries this request key in its arguments.
            arguments = bundleOf("requestKey" to "TRIP_REJECTION_AD_HOC_DIALOG")
        }
}
