/*
 * Reacts to each step of CalveVio payment preparation by updating the driver tipping view model's
 * tipAction. On success it submits the tip with the prepared payment selection.
 */
package io.jallalio.neptune.feature.driver.tipping.scene.drivertipping

import app.util.event.Event
import logging.Logger as AppLog
import app.tipping.payment.PrepareCalveVioState

internal class PrepareCalveVioResultHandler(
    private val fragment: DriverTippingDialog
) : (PrepareCalveVioState) -> Unit {

    override fun invoke(prepareCalveVioResult: PrepareCalveVioState) {
        with(fragment.viewModel) {
            AppLog.debug("onPrepareCalveVioResult: $prepareCalveVioResult")

            with(tipAction) {
                // InProgress marks tipping as running, and Canceled returns to None without any
                // popup. Success must carry a TipDriverState, because the cast throws otherwise.
                // It submits with a payment selection and no verification reply.
                when (prepareCalveVioResult) {
                    is PrepareCalveVioState.InProgress -> value = DriverTippingViewModel.TipAction.Tipping

                    is PrepareCalveVioState.Canceled -> value = DriverTippingViewModel.TipAction.None

                    is PrepareCalveVioState.Success ->
                        submitTip(
                            prepareCalveVioResult.state as DriverTippingViewModel.TipDriverState,
                            prepareCalveVioResult.paymentMethodSelection,
                            null
                        )

                    is PrepareCalveVioState.Error -> {
                        value = DriverTippingViewModel.TipAction.None
                        dialogEvents.value =
                            Event(DriverTippingViewModel.ViewEffect.PaymentStep.VerifyPayment)
                    }
                }
            }
        }
    }
}
