/*
 * Turns each cancellation event from the view model into work on the fragment. The three offer
 * events open their dialog under a fixed tag, errors show a popup on the activity, and the dismiss
 * event closes any dialog found under those same tags. The tags link the show and dismiss paths,
 * so a tag changed in one branch must be changed in the other as well.
 */
package io.jallalio.neptune.feature.trip.flow.cancel.scene

import tripcancel.hilt.EducationalDialogArgsProvider
import tripcancel.hilt.FreeDialogArgsProvider
import app.animation.findDialogFragment
import app.animation.showDialogIfMissing
import app.util.android.PopupHelper.showErrorPopup

internal class TripCancelStateObserver(
    private val fragment: TripCancelFragment,
) : (TripCancelViewModel.CancelEvent) -> Unit {

    override fun invoke(event: TripCancelViewModel.CancelEvent) {
        when (event) {

            is TripCancelViewModel.CancelEvent.ShowFreeCancellation ->
                fragment.showDialogIfMissing(
                    tag = "CANCEL_TRIP_DIALOG_FREE",
                    createDialog = FreeDialogArgsProvider(fragment),
                )

            is TripCancelViewModel.CancelEvent.ShowEducationalCancellation ->
                fragment.showDialogIfMissing(
                    tag = "CANCEL_TRIP_DIALOG_EDUCATIONAL",
                    createDialog = EducationalDialogArgsProvider(fragment),
                )

            is TripCancelViewModel.CancelEvent.ShowBasicCancellation ->
                fragment.showDialogIfMissing(
                    tag = "CANCEL_TRIP_DIALOG_BASIC",
                    createDialog = BasicCancelDialogProvider(
                        basicState = event,
                    ),
                )

            is TripCancelViewModel.CancelEvent.ShowError ->
                fragment.requireActivity().showErrorPopup(event.titleRes, event.descriptionRes)

            // Closes every cancellation dialog that may still be shown
            is TripCancelViewModel.CancelEvent.DismissPendingCancellation -> {
                // A null lookup means that dialog is not shown, so the safe call skips it;
                // dismissAllowingStateLoss lets the dismissal go ahead even after the fragment's
                // state has been saved.
                fragment.findDialogFragment("CANCEL_TRIP_DIALOG_FREE")
                    ?.dismissAllowingStateLoss()

                fragment.findDialogFragment("CANCEL_TRIP_DIALOG_EDUCATIONAL")
                    ?.dismissAllowingStateLoss()

                fragment.findDialogFragment("CANCEL_TRIP_DIALOG_BASIC")
                    ?.dismissAllowingStateLoss()
            }
        }
    }
}
