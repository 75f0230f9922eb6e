/*
 * Handles the cancel-trip dialog result the same way as CancelResultListener, but receives the
 * fragment untyped. The cast runs on each result, so a fragment that is not a TripCancelFragment
 * throws ClassCastException when a result arrives.
 */
package tripcancel.hilt

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.syreno.IllustrationDialog
import io.jallalio.neptune.feature.trip.flow.cancel.scene.TripCancelFragment

class CancelResultListenerFragment(private val fragment: Any): FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val scene = fragment as TripCancelFragment
        when (IllustrationDialog.getResult(bundle)) {
            is IllustrationDialog.DialogResult.PositiveButtonPressed -> {
                scene.viewModel.cancelTrip()
            }
            else -> {
                scene.viewModel.dismissCancellation()
            }
        }
    }
}
