/*
 * Handles the result of the ad hoc trip rejection dialog: it reads the parcelled value under
 * "result" and acknowledges the trip rejection in the view model when OK was pressed or the dialog
 * was canceled, ignoring every other outcome, including a null result.
 */
package app.hilt.fragment

import android.os.Bundle
import app.animation.getParcelableCompat
import io.jallalio.neptune.feature.trip.flow.alerts.scene.TripAlertsFragment
import trip.flow.alerts.TripRejectionAdHocDialog
import trip.flow.alerts.TripRejectionAdHocDialog.Result.Canceled
import trip.flow.alerts.TripRejectionAdHocDialog.Result.OkButtonPressed

class TripRejectionResultListener(
    private val scene: TripAlertsFragment,
) : (Bundle) -> Unit {

    override fun invoke(result: Bundle) {
        val dialogResult = result.getParcelableCompat("result", TripRejectionAdHocDialog.Result::class)
        if (dialogResult is OkButtonPressed || dialogResult is Canceled) {
            dialogResult
        } else {
            null
        }.let {
            if (it != null) scene.viewModel.acknowledgeTripRejection()
        }
    }
}
