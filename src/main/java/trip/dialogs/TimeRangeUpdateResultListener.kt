/*
 * Turns a fragment result from the time range update dialog into a short text message and passes
 * it to the callback given at construction. The result is looked up in the bundle and matched on
 * its type.
 */
package trip.dialogs

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.animation.getParcelableCompat
import io.jallalio.neptune.feature.trip.flow.alerts.debug.ui.OnTimeRangeUpdateDialogResult
import trip.flow.alerts.TimeRangeUpdateDialog

/** Reports the result of the time range update dialog as a readable message. */
class TimeRangeUpdateResultListener(
    private val onResult: OnTimeRangeUpdateDialogResult
) : FragmentResultListener {
    /**
     * The request key is never checked, so which results arrive here depends on the key this
     * listener is registered under.
     */
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // The parcelable stored under "result" is matched by type. For example, a Canceled result
        // sends "TimeRangeUpdateDialog Canceled", and any value that matches none of the three
        // types sends the unrecognized message.
        onResult(
            when (bundle.getParcelableCompat(
                "result",
                TimeRangeUpdateDialog.Result::class
            )) {
                is TimeRangeUpdateDialog.Result.ConfirmButtonPressed -> "TimeRangeUpdateDialog ConfirmButtonPressed"
                is TimeRangeUpdateDialog.Result.Canceled -> "TimeRangeUpdateDialog Canceled"
                is TimeRangeUpdateDialog.Result.Dismissed -> "TimeRangeUpdateDialog Dismissed"
                else -> "TimeRangeUpdateDialog Result can't be recognized"
            },
        )
    }
}
