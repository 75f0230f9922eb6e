/*
 * Receives the result of the location error-resolution activity, updates the fragment's view model
 * state, and then requests a new location acquisition.
 */
package app.location.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import io.jallalio.neptune.core.location.scene.LocationAcquisitionFragment
import io.jallalio.neptune.core.location.scene.LocationAcquisitionViewModel.LocationAcquisitionState

internal class ErrorResolutionResultListener(private val scene: LocationAcquisitionFragment) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        logging.Logger.d("Error resolution result received, result=$result")
        val viewModel = scene.viewModelProvider.value
        // RESULT_OK marks Completed. RESULT_CANCELED marks Cancelled and records a date in the
        // repository. Any other code keeps the current state. On the next ResolutionRequired,
        // LocationStateConsumer launches resolution again if the state is Completed, or shows one
        // error if it is Cancelled.
        when (result.resultCode) {
            Activity.RESULT_OK -> viewModel.state = LocationAcquisitionState.Completed
            Activity.RESULT_CANCELED -> {
                viewModel.state = LocationAcquisitionState.Cancelled
                viewModel.locationResolutionShownRepository.markDate()
            }
            else -> Unit
        }
        logging.Logger.d("Trigger mediation of acquireLocation after onErrorResolutionResult")
        // Set for every result code, so acquisition runs again after the resolution screen closes.
        viewModel.acquireRequested.value = Unit
    }
}
