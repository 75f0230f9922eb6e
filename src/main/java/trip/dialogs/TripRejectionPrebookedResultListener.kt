/*
 * Converts a fragment result from the prebooked trip rejection dialog into a readable message for
 * the callback passed in. This follows the same pattern as the ad hoc listener, with
 * ConfirmButtonPressed in place of OkButtonPressed.
 */
package trip.dialogs

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.animation.getParcelableCompat
import io.jallalio.neptune.feature.trip.flow.alerts.debug.ui.OnTripRejectionPrebookedDialogResult
import trip.flow.alerts.TripRejectionPrebookedDialog

/** Reports the result of the prebooked trip rejection dialog as a readable message. */
class TripRejectionPrebookedResultListener(
    private val onResult: OnTripRejectionPrebookedDialogResult
) : FragmentResultListener {
    /**
     * The request key is not checked, so the key this listener is registered under decides which
     * dialog's results it receives.
     */
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // The parcelable stored under "result" is checked against the three known types in order.
        // A Dismissed result, for example, yields "TripRejectionPrebookedDialog Dismissed", and
        // any other value falls through to the unrecognized message.
        onResult(
            when (bundle.getParcelableCompat(
                "result",
                TripRejectionPrebookedDialog.Result::class
            )) {
                is TripRejectionPrebookedDialog.Result.ConfirmButtonPressed -> "TripRejectionPrebookedDialog ConfirmButtonPressed"
                is TripRejectionPrebookedDialog.Result.Canceled -> "TripRejectionPrebookedDialog Canceled"
                is TripRejectionPrebookedDialog.Result.Dismissed -> "TripRejectionPrebookedDialog Dismissed"
                else -> "TripRejectionPrebookedDialog Result can't be recognized"
            },
        )
    }
}
