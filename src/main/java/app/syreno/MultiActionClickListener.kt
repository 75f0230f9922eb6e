package app.syreno

import android.view.View
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsEvent
import app.syreno.EmoDialogFragment.EmoDialogResult.PositiveButtonPressed
import logging.Logger
import app.navigation.Destination
import app.util.event.Event
import io.jallalio.neptune.feature.trip.flow.map.scene.map.TripMapFragment
import io.jallalio.neptune.feature.trip.flow.map.scene.map.TripMapViewModel
import io.jallalio.neptune.scene.navigation.DrawerFragment

/**
 * action decides what fragment must be: 0 an EmoDialogFragment, 1 a TripMapFragment, any other
 * value a DrawerFragment. A mismatch throws ClassCastException on click.
 */
class MultiActionClickListener(val fragment: Fragment, val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> { (fragment as EmoDialogFragment).result = PositiveButtonPressed; fragment.dismissAllowingStateLoss() }
            1 -> with((fragment as TripMapFragment).viewModel) {
                analytics.track(AnalyticsEvent.VehicleAssignmentInfoClicked)
                interactionListener.onInteraction()
                // A trip id equal to assignmentInfoTripId skips navigation, and a missing trip id
                // only logs.
                state.value?.trip?.id?.let { tripId ->
                    if (tripId != assignmentInfoTripId) {
                        navigationEvents.value = Event(TripMapViewModel.Navigation.ShowVehicleAssignmentInfo)
                    }
                } ?: Logger.error("Attempted to show vehicle-assignment information without trip-id")
            }
            else -> with((fragment as DrawerFragment).viewModel) { navigateTo(Destination.TripHistory) }
        }
    }
}
