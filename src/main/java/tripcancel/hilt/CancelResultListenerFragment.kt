package tripcancel.hilt

import android.os.Bundle
import androidx.fragment.app.p0_2
import app.syreno.IllustrationDialog
import io.jallalio.neptune.feature.trip.flow.cancel.scene.TripCancelFragment

/**
 * Throws ClassCastException unless the wrapped fragment is a TripCancelFragment.
 */
class CancelResultListenerFragment(private val fragment: Any): p0_2 {
    override fun c(bundle: Bundle, requestKey: String) {
        val scene = fragment as TripCancelFragment
        when (IllustrationDialog.factory.getResult(bundle)) {
            is IllustrationDialog.DialogResult.PositiveButtonPressed -> {
                scene.viewModel.cancelTrip()
            }
            else -> {
                // Every result other than a positive press dismisses the cancellation.
                scene.viewModel.dismissCancellation()
            }
        }
    }
}
