package io.jallalio.neptune.feature.driver.tipping.scene.drivertipping

import app.util.event.Event
import logging.AppLog
import tippingclient.DismissTippingRequest
import app.tipping2.TippingResult

/**
 * Asks the repository to dismiss the offered tip for this trip. On success no local state changes;
 * the log says it waits for a TippingConsidered update instead. On failure it resets tipAction and
 * shows the unknown error popup.
 */
suspend fun dismissTippingCoroutine(
    viewModel: DriverTippingViewModel,
    dismissRequest: DriverTippingViewModel.TripViewState.TippingOffered
) {
    when (
        val tipDismissalResult: TippingResult = viewModel.dismissTippingUseCase.repository.dismissTipping(
            DismissTippingRequest(dismissRequest.tripId)
        )
    ) {
        is TippingResult.Success ->
            AppLog.info(
                "DismissTipping of tripId = ${dismissRequest.tripId} succeeded, waiting for (TippingInfo) TippingData.TippingConsidered..."
            )
        is TippingResult.Error -> {
            AppLog.error("Dismiss driver tipping of tripId = ${dismissRequest.tripId} failed")

            viewModel.tipAction.value =
                DriverTippingViewModel.TipAction.NoTipAction
            viewModel.dialogEvents.value =
                Event(DriverTippingViewModel.ViewEffect.PaymentStep.UnknownPaymentStep)
        }
    }
}
