/*
 * Handles the navigation-confirmation dialog: on a positive press it reports the choice to
 * analytics and opens Google Maps toward the location held in the current navigate-button state.
 * Pickup and destination targets lead to the same call, and every other dialog result is ignored.
 */
package tripmap

import app.action2.Action2
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.syreno.EmoDialogFragment
import app.trip.waypoints.NavigationTarget as NavigateButtonState
import io.jallalio.neptune.feature.trip.flow.map.scene.map.TripMapFragment

internal class NavigationResultListener(private val fragment: TripMapFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        with(fragment) {
            when (EmoDialogFragment.getResult(result)) {
                // User confirmed navigation,
                // track the selection and begin navigation
                is EmoDialogFragment.EmoDialogResult.PositiveButtonPressed -> {
                    with(viewModel) {
                        val event = Action2.ActionSelectedNavigation
                        // Tracked before the state is inspected, so the event is recorded even
                        // when no navigation starts.
                        analytics.trackEvent(event)
                        // A null view state, which is possible before the first state is set, is
                        // treated like a hidden button.
                        when (val navigateTargetState = viewState.value?.navigateButtonState) {
                            null, is NavigateButtonState.HiddenNavigation -> {
                                // Swallow these silently
                            }
                            is NavigateButtonState.NavigateToPickUp -> {
                                navigateWithGoogleMaps(navigateTargetState.location)
                            }
                            is NavigateButtonState.NavigateToDestination -> {
                                navigateWithGoogleMaps(navigateTargetState.location)
                            }
                        }
                    }
                }
                else -> Unit
            }
        }
    }
}
