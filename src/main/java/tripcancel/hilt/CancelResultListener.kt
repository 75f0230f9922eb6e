package tripcancel.hilt

import android.os.Bundle
import androidx.fragment.app.p0_2
import app.syreno.IllustrationDialog
import io.jallalio.neptune.feature.trip.flow.cancel.scene.TripCancelFragment

class CancelResultListener(private val scene: TripCancelFragment): p0_2 {
    override fun c(bundle: Bundle, requestKey: String) {
            // Only a positive press cancels the trip; every other dialog result, whatever its
            // kind, dismisses the cancellation instead.
            when (IllustrationDialog.factory.getResult(bundle)) {
                is IllustrationDialog.DialogResult.PositiveButtonPressed -> {
                    scene.viewModel.cancelTrip()
                }
                else -> {
                    scene.viewModel.dismissCancellation()
                }
            }
    }
}
