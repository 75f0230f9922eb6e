/*
 * Turns the result bundle of the rejection dialog for a prebooked trip into an acknowledgement: a
 * confirm press or a cancel both call the view model's acknowledgeTripRejection, and any other
 * result, or a null one, is dropped.
 */
package app.hilt.fragment

import android.os.Bundle
import app.animation.getParcelableCompat
import io.jallalio.neptune.feature.trip.flow.alerts.scene.TripAlertsFragment
import trip.flow.alerts.TripRejectionPrebookedDialog
import trip.flow.alerts.TripRejectionPrebookedDialog.Result.Canceled
import trip.flow.alerts.TripRejectionPrebookedDialog.Result.ConfirmButtonPressed

class CancellationResultListener(
    private val scene: TripAlertsFragment,
) : (Bundle) -> Unit {

    override fun invoke(result: Bundle) {
        val dialogResult = result.getParcelableCompat("result", TripRejectionPrebookedDialog.Result::class)
        if (dialogResult is ConfirmButtonPressed || dialogResult is Canceled) {
            dialogResult
        } else {
            null
        }?.let { scene.viewModel.acknowledgeTripRejection() }
    }
}
