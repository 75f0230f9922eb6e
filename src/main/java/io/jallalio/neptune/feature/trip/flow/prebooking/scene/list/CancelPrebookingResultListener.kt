/*
 * Handles the answer from the prebooking list's cancellation dialog. A positive answer cancels the
 * selected trip in the view model's coroutine scope, and any other answer clears the selection.
 * The host must be a PrebookingListFragment, or the cast throws on the first result.
 */
package io.jallalio.neptune.feature.trip.flow.prebooking.scene.list

import timber.log.Timber

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.syreno.IllustrationDialog

/**
 * Handles the answer of the prebooking cancellation dialog (moved out of auth.flow2.AuthResultAdapter,
 * which held it beside the token refresh).
 */
class CancelPrebookingResultListener(
    private val host: Any
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val fragment = host as PrebookingListFragment
        when (IllustrationDialog.getResult(result)) {
            is IllustrationDialog.DialogResult.PositiveButtonPressed -> {
                val model = fragment.viewModel
                val rideId = model.selectedTripId
                // With no selected trip, a positive answer only logs a warning and nothing is
                // cancelled.
                if (rideId == null) {
                    Timber.w("Attempted to cancel prebooking without selected item")
                } else {
                    model.viewModelScope.launch {
                        model.cancelPrebooking(rideId)
                    }
                }
            }
            else -> {
                val model = fragment.viewModel
                Timber.d("Dismiss cancelling prebooking, tripId=${model.selectedTripId}")
                // Once the selection is cleared, a later positive answer reaches the null branch
                // above unless a trip is selected again.
                model.selectedTripId = null
            }
        }
    }
}
