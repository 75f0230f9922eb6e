/*
 * Routes the cancel-trip dialog result to the scene's view model. A positive button press cancels
 * the trip, and every other result dismisses the pending cancellation. requestKey is not checked,
 * so every key the listener is registered for is handled the same way.
 */
package tripcancel.hilt

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.syreno.IllustrationDialog
import io.jallalio.neptune.feature.trip.flow.cancel.scene.TripCancelFragment

class CancelResultListener(private val scene: TripCancelFragment): FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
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
