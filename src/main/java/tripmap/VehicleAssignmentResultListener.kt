/*
 * Handles the result of the vehicle-assignment dialog. When the user confirms, the trip id from
 * the current vehicle button state is stored in the view model's currentLabel. Any other result is
 * ignored.
 */
package tripmap

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.syreno.IllustrationDialog
import io.jallalio.neptune.feature.trip.flow.map.scene.map.TripMapFragment
import logging.Logger

internal class VehicleAssignmentResultListener(private val fragment: TripMapFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        with(fragment) {
            when (IllustrationDialog.getResult(result)) {
                // User pressed the OK button,
                // acknowledge the vehicle assignment information
                is IllustrationDialog.DialogResult.PositiveButtonPressed -> {
                    with(viewModel) {
                        // A missing view state and a missing trip id both yield null here.
                        val tripId = viewState.value?.vehicleButtonState?.tripId
                        if (tripId != null) {
                            currentLabel = tripId
                        } else {
                            // In that case only a warning is logged and currentLabel keeps its
                            // previous value.
                            Logger.warn("Attempted to acknowledge vehicle-assignment information without trip-id")
                        }
                    }
                }
                else -> Unit
            }
        }
    }
}
