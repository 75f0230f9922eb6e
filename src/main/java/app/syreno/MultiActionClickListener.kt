/*
 * Handles a click for one of three fragments chosen by action: 0 closes an EmoDialogFragment with
 * a positive result, 1 asks the trip map to show vehicle assignment information, and any other
 * value opens trip history from the drawer.
 */
package app.syreno

import android.view.View
import androidx.fragment.app.Fragment
import app.syreno.EmoDialogFragment.EmoDialogResult.PositiveButtonPressed
import logging.Logger
import app.navigation.Destination
import app.util.event.Event
import io.jallalio.neptune.feature.trip.flow.map.scene.map.TripMapFragment
import io.jallalio.neptune.feature.trip.flow.map.scene.map.TripMapViewModel
import io.jallalio.neptune.scene.navigation.DrawerFragment

class MultiActionClickListener(val fragment: Fragment, val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // If the fragment's type does not match what action expects, the cast throws
        // ClassCastException.
        when (action) {
            // The result is set before dismissing because the dialog publishes it from onDismiss.
            0 -> { (fragment as EmoDialogFragment).result = PositiveButtonPressed; fragment.dismissAllowingStateLoss() }
            1 -> with((fragment as TripMapFragment).viewModel) {
                // A trip id equal to currentLabel skips navigation, and a missing trip id
                // only logs.
                viewState.value?.vehicleButtonState?.tripId?.let { tripId ->
                    if (tripId != currentLabel) {
                        events.value = Event(TripMapViewModel.ViewEvent.ShowVehicleAssignmentInformation)
                    }
                } ?: Logger.error("Attempted to show vehicle-assignment information without trip-id")
            }
            else -> with((fragment as DrawerFragment).viewModel) { navigateToObveTec(Destination.TripHistory) }
        }
    }
}
