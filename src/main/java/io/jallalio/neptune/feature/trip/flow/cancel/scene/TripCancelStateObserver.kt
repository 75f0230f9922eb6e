package io.jallalio.neptune.feature.trip.flow.cancel.scene

import tripcancel.hilt.EducationalDialogArgsProvider
import tripcancel.hilt.FreeDialogArgsProvider
import dialogs.findDialogFragment
import dialogs.showDialogIfMissing
import fragments.clear
import popups.showErrorPopup

/**
 * Turns each cancellation event into dialog or popup work on the given fragment.
 */
internal class TripCancelStateObserver(
    private val fragment: TripCancelFragment,
) : (TripCancelViewModel.CancelEvent) -> Unit {

    override fun invoke(event: TripCancelViewModel.CancelEvent) {
        when (event) {

            is TripCancelViewModel.CancelEvent.ShowFreeCancellation ->
                fragment.showDialogIfMissing(
                    requestKey = "CANCEL_TRIP_DIALOG_FREE",
                    arguments = FreeDialogArgsProvider(fragment),
                )

            is TripCancelViewModel.CancelEvent.ShowEducationalCancellation ->
                fragment.showDialogIfMissing(
                    requestKey = "CANCEL_TRIP_DIALOG_EDUCATIONAL",
                    arguments = EducationalDialogArgsProvider(fragment),
                )

            is TripCancelViewModel.CancelEvent.ShowBasicCancellation ->
                fragment.showDialogIfMissing(
                    requestKey = "CANCEL_TRIP_DIALOG_BASIC",
                    arguments = BasicCancelDialogProvider(
                        basicState = event,
                    ),
                )

            is TripCancelViewModel.CancelEvent.ShowError ->
                showErrorPopup(fragment.requireActivity(), event.titleRes, event.descriptionRes)

            // Closes every cancellation dialog that may still be shown
            is TripCancelViewModel.CancelEvent.DismissPendingCancellation -> {
                // Each lookup is separate, so closing one dialog does not depend on the others
                // being shown.
                fragment.findDialogFragment("CANCEL_TRIP_DIALOG_FREE")
                    .clear()

                fragment.findDialogFragment("CANCEL_TRIP_DIALOG_EDUCATIONAL")
                    .clear()

                fragment.findDialogFragment("CANCEL_TRIP_DIALOG_BASIC")
                    .clear()
            }
        }
    }
}
