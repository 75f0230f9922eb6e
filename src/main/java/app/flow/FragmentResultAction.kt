/*
 * Adapts one untyped target to two callbacks: as a fragment-result listener it passes a
 * cancel-trip dialog's outcome to the trip-cancel view model, and as an Action it casts the target
 * and invokes it.
 */
package app.flow

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.animation.getParcelableCompat
import app.tripcancel.CancelTripDialogFragment
import cj0.d_2
import com.amplifyframework.core.Action
import io.jallalio.neptune.feature.trip.flow.cancel.scene.TripCancelFragment
import si0.l_2

class FragmentResultAction(private val target: Any) : Action, FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Throws ClassCastException unless the target is a TripCancelFragment; the request key is
        // ignored.
        val fragment = target as TripCancelFragment
        val dialogResult = result.getParcelableCompat("result", CancelTripDialogFragment.DialogResult::class)
        // Only ConfirmResult cancels the trip; any other outcome, including null, dismisses the
        // dialog.
        if (dialogResult is CancelTripDialogFragment.DialogResult.ConfirmResult) {
            fragment.viewModel.onCancelTrip()
        } else {
            fragment.viewModel.onDismissDialog()
        }
    }

    override fun call() {
        (target as l_2 as d_2.a_2).b()
    }
}
