package results

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.animation.getParcelableCompat
import app.tripcancel.CancelTripDialogFragment
import io.jallalio.neptune.feature.trip.flow.cancel.scene.TripCancelFragment

/**
 * Result of the basic (fee) cancel dialog: only the confirm button cancels the trip; any other
 * result dismisses the pending cancellation, like the free and educational dialogs' listener.
 */
class BasicCancellationResultListener(private val scene: TripCancelFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (bundle.getParcelableCompat("result", CancelTripDialogFragment.DialogResult::class)) {
            is CancelTripDialogFragment.DialogResult.ConfirmButtonPressed -> scene.viewModel.cancelTrip()
            else -> scene.viewModel.dismissCancellation()
        }
    }
}
