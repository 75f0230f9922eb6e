/*
 * Turns each TripMapViewModel view event into a one-off UI action on the owning TripMapFragment.
 * These actions are showing or dismissing dialogs, launching an external navigation app, moving to
 * the pickup stop preview, or going back. The handler keeps no state of its own. Every branch
 * reads what it needs from the event and acts through the fragment. It must only be invoked while
 * the fragment is attached, because requireContext and requireActivity throw otherwise.
 */
package io.jallalio.neptune.feature.trip.flow.map.scene.map

import android.content.ActivityNotFoundException
import app.syreno.EmoDialogFragment
import app.syreno.EmoOptionsDialog
import externalapps.ExternalApp
import app.animation.findDialogFragment
import app.animation.showDialogIfMissing
import app.animation.toArrayList
import io.jallalio.neptune.R
import logging.Logger
import navigation2.runIfCurrentDestination
import tripmap.GoogleMapsDialogProvider
import tripmap.VehicleAssignmentDialogProvider
import app.trip.waypoints.NavigationApp

/**
 * Implements the function type (ViewEvent) -> Unit, so an instance can be passed wherever such a
 * lambda is expected.
 */
internal class TripMapStateHandler(
    private val fragment: TripMapFragment,
) : (TripMapViewModel.ViewEvent) -> Unit {
    override fun invoke(viewEvent: TripMapViewModel.ViewEvent) {
        when (viewEvent) {
            is TripMapViewModel.ViewEvent.ShowNavigationAppGoogleMapsDialog -> {
                // The tag given to showDialogIfMissing is reused as the dialog's request key, so
                // the dialog's result comes back under the same string; the lambda is only a
                // factory handed to that helper.
                fragment.showDialogIfMissing("NAVIGATION_APP_GOOGLE_MAPS_DIALOG") {
                    EmoDialogFragment.newInstance(
                        requestKey = "NAVIGATION_APP_GOOGLE_MAPS_DIALOG",
                        title = viewEvent.titleResId,
                        text = viewEvent.descriptionResId,
                        positiveButtonText = viewEvent.positiveButtonTextResId,
                        negativeButtonText = viewEvent.negativeButtonTextResId,
                    )
                }
            }
            is TripMapViewModel.ViewEvent.ShowNavigationAppOptionsDialog -> {
                fragment.showDialogIfMissing("NAVIGATION_APP_OPTIONS_DIALOG") {
                    EmoOptionsDialog.newInstance(
                        requestKey = "NAVIGATION_APP_OPTIONS_DIALOG",
                        titleResId = viewEvent.titleResId,
                        descriptionResId = viewEvent.descriptionResId,
                        dismissButtonTextResId = viewEvent.dismissButtonResId,
                        options = viewEvent.navigationApps.map {
                            EmoOptionsDialog.EmoOption.StringResOption(
                                when (it) {
                                    NavigationApp.GoogleMaps -> R.string.braroRaDialog_googleMapsButton
                                    NavigationApp.Lazarillo -> R.string.braroRaDialog_lazarilloButton_android
                                },
                            )
                        }.toArrayList(),
                    )
                }
            }
            is TripMapViewModel.ViewEvent.NavigateWalkWithGoogleMaps -> {
                // startActivity throws ActivityNotFoundException when no installed app can handle
                // the intent; for Google Maps that case opens a separate dialog instead.
                try {
                    fragment.startActivity(ExternalApp.GoogleMaps.createNavigationIntent(viewEvent.destination))
                } catch (e: ActivityNotFoundException) {
                    fragment.showDialogIfMissing("GOOGLE_MAPS_NOT_INSTALLED_DIALOG", GoogleMapsDialogProvider)
                }
            }
            is TripMapViewModel.ViewEvent.NavigateWalkWithLazarillo -> {
                // The Lazarillo share intent also carries the text of destinationResId, resolved
                // through the fragment's context; if no app can handle it the failure is only
                // logged and nothing is shown.
                try {
                    fragment.startActivity(
                        ExternalApp.Lazarillo.createShareIntent(
                            viewEvent.destination,
                            fragment.requireContext().getString(viewEvent.destinationResId),
                        ),
                    )
                } catch (e: ActivityNotFoundException) {
                    Logger.error(e, "Lazarillo app couldn't be found")
                }
            }
            is TripMapViewModel.ViewEvent.NavigateToPickupStopPreview -> {
                fragment.runIfCurrentDestination {
                    fragment.navigationActions.onAction()
                }
            }
            is TripMapViewModel.ViewEvent.ShowVehicleAssignmentInformation -> {
                fragment.showDialogIfMissing("VEHICLE_ASSIGNMENT_DIALOG", VehicleAssignmentDialogProvider)
            }
            is TripMapViewModel.ViewEvent.DismissVehicleAssignmentInformation -> {
                // Looks up the dialog shown under the same tag as
                // ShowVehicleAssignmentInformation; if none is found the safe call does nothing,
                // and dismissAllowingStateLoss still works after the fragment's state has been
                // saved.
                fragment.findDialogFragment("VEHICLE_ASSIGNMENT_DIALOG")?.dismissAllowingStateLoss()
            }
            is TripMapViewModel.ViewEvent.NavigateBack -> {
                // Goes through the activity's OnBackPressedDispatcher so registered back callbacks
                // run, just as for a system back press.
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
