/*
 * Builds a new ad hoc trip rejection dialog fragment each time it is invoked, and offers one
 * shared factory instance.
 */
package trip.dialogs

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import trip.flow.alerts.TripRejectionAdHocDialog

class TripRejectionAdHocDialogFactory : () -> Fragment {
    override operator fun invoke(): Fragment = TripRejectionAdHocDialog().apply {
        // The request key argument is set to the ad hoc dialog tag on every new fragment.
        arguments = bundleOf("requestKey" to "TAG_TRIP_REJECTION_AD_HOC_DIALOG")
    }
    companion object {
        @JvmField
        val instance = TripRejectionAdHocDialogFactory()
    }
}
