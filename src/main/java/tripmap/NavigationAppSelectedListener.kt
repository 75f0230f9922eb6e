/*
 * Handles a choice from the navigation-app options dialog. The pressed position picks an app from
 * the view model's list, the choice is reported to analytics, and navigation starts toward
 * whatever target the navigate button currently holds. The boolean passed to navigateWithApp tells
 * it whether that target is the pickup (true) or the destination (false). Other dialog results do
 * nothing.
 */
package tripmap

import app.action2.Action2
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.syreno.EmoOptionsDialog
import app.trip.waypoints.NavigationTarget as NavigateButtonState
import app.trip.waypoints.NavigationApp
import io.jallalio.neptune.feature.trip.flow.map.scene.map.TripMapFragment
import logging.Logger

internal class NavigationAppSelectedListener(private val fragment: TripMapFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        with(fragment) {
            when (val dialogResult = EmoOptionsDialog.parseResult(result)) {
                // User selected a navigation app, track the selection and navigate
                is EmoOptionsDialog.Result.OptionPressed -> {
                    with(viewModel) {
                        // getOrNull turns an out-of-range position into null instead of throwing;
                        // for example, position 2 with a two-app list, or any position with an
                        // empty list, only logs an error.
                        when (val selectedApp = navigationApps.getOrNull(dialogResult.position)) {
                            null -> Logger.error("Attempted to selected navigation app without list of navigation apps")
                            else -> {
                                // The when is used as an expression, so it must cover every
                                // NavigationApp value; each domain app maps one-to-one onto its
                                // analytics counterpart.
                                val event = Action2.ActionSelectedNavigationOption(
                                    when (selectedApp) {
                                        NavigationApp.Lazarillo -> Action2.ActionSelectedNavigationOption.NavigationApp.Lazarillo
                                        NavigationApp.GoogleMaps -> Action2.ActionSelectedNavigationOption.NavigationApp.GoogleMaps
                                    }
                                )
                                // Tracked before the target state is checked, so a selection is
                                // reported even when the button state is null or hidden and no
                                // navigation follows.
                                analytics.trackEvent(event)
                                // viewState.value is null until a first state exists; that case is
                                // handled the same as a hidden navigate button.
                                when (val navigateTargetState = viewState.value?.navigateButtonState) {
                                    null, is NavigateButtonState.HiddenNavigation -> {
                                        // Swallow these silently
                                    }
                                    is NavigateButtonState.NavigateToPickUp -> {
                                        navigateWithApp(selectedApp, navigateTargetState.location, true)
                                    }
                                    is NavigateButtonState.NavigateToDestination -> {
                                        navigateWithApp(selectedApp, navigateTargetState.location, false)
                                    }
                                }
                            }
                        }
                    }
                }
                else -> Unit
            }
        }
    }
}
