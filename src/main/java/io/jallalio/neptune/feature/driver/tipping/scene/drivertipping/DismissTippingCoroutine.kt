/*
 * Asks the tipping repository to dismiss tipping for the shown trip and suspends until it answers.
 * A failure resets the view model's tip action and raises the generic error popup.
 */
package io.jallalio.neptune.feature.driver.tipping.scene.drivertipping

import app.util.event.Event
import logging.Logger as AppLog
import app.tipping2.DismissTipping as DismissTippingRequest
import app.tipping2.TippingResult

internal suspend fun dismissTippingCoroutine(
    viewModel: DriverTippingViewModel,
    dismissRequest: DriverTippingViewModel.ViewState.TripViewState
) {
    // A Success result only writes a log line. tipAction and dialogEvents keep their values.
    when (
        val tipDismissalResult: TippingResult = viewModel.dismissTipping.driverTippingRepository.fetchTipOptions(
            DismissTippingRequest(dismissRequest.tripId)
        )
    ) {
        is TippingResult.Success ->
            AppLog.info(
                "DismissTipping of tripId = ${dismissRequest.tripId} succeeded, waiting for (TippingInfo) TippingData.TippingConsidered..."
            )
        is TippingResult.Error -> {
            AppLog.error("Dismiss driver tipping of tripId = ${dismissRequest.tripId} failed")

            // Unknown is wrapped in an Event so it is consumed once. DriverTippingEffectHandler
            // shows it as the unknown-error popup.
            viewModel.tipAction.value =
                DriverTippingViewModel.TipAction.None
            viewModel.dialogEvents.value =
                Event(DriverTippingViewModel.ViewEffect.PaymentStep.Unknown)
        }
    }
}
