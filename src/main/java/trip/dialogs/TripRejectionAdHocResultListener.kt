/*
 * Maps a fragment result from the ad hoc trip rejection dialog to a readable label and hands it to
 * the callback. Each result type gets a fixed text.
 */
package trip.dialogs

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.animation.getParcelableCompat
import io.jallalio.neptune.feature.trip.flow.alerts.debug.ui.OnTripRejectionAdHocDialogResult
import trip.flow.alerts.TripRejectionAdHocDialog

/** Reports the result of the ad hoc trip rejection dialog as a readable message. */
class TripRejectionAdHocResultListener(
    private val onResult: OnTripRejectionAdHocDialogResult,
) : FragmentResultListener {
    /**
     * requestKey is ignored, so the key used when registering this listener alone decides which
     * dialog's results it receives.
     */
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // The result stored under "result" is matched by type. OkButtonPressed, for example,
        // becomes "TripRejectionAdHocDialog OkButtonPressed", and any value outside the three
        // types gets the unrecognized text.
        onResult(
            when (bundle.getParcelableCompat(
                "result",
                TripRejectionAdHocDialog.Result::class
            )) {
                is TripRejectionAdHocDialog.Result.OkButtonPressed -> "TripRejectionAdHocDialog OkButtonPressed"
                is TripRejectionAdHocDialog.Result.Canceled -> "TripRejectionAdHocDialog Canceled"
                is TripRejectionAdHocDialog.Result.Dismissed -> "TripRejectionAdHocDialog Dismissed"
                else -> "TripRejectionAdHocDialog Result can't be recognized"
            },
        )
    }
}
