/*
 * Maps each state of CalveVio payment verification onto the driver tipping view model. On success
 * it submits the tip with the verification reply; otherwise it resets tipAction.
 */
package io.jallalio.neptune.feature.driver.tipping.scene.drivertipping

import app.util.event.Event
import logging.Logger as AppLog
import app.tipping.payment.TippingVerificationState

internal class VerifyCalveVioResultHandler(
    private val fragment: DriverTippingDialog
) : (TippingVerificationState) -> Unit {

    override fun invoke(verifyCalveVioResult: TippingVerificationState) {
        with(fragment.viewModel) {
            AppLog.debug("onVerifyCalveVioResult: $verifyCalveVioResult")
            with(tipAction) {
                // Canceled and Error both set the payment methods repository's refreshing flag to
                // false and reset tipAction to None. Only Error also emits the VerifyPayment popup
                // event.
                when (verifyCalveVioResult) {
                    is TippingVerificationState.InProgress -> value = DriverTippingViewModel.TipAction.Tipping

                    is TippingVerificationState.Canceled -> {
                        AppLog.debug("Refresh payment methods")
                        paymentMethodsRepository.setRefreshing(false)
                        value = DriverTippingViewModel.TipAction.None
                    }

                    is TippingVerificationState.Success -> {
                        // The state must be a TipDriverState, or the cast throws. Here the payment
                        // selection is null and the verification reply is passed instead, the
                        // reverse of PrepareCalveVioResultHandler.
                        submitTip(
                            verifyCalveVioResult.state as DriverTippingViewModel.TipDriverState,
                            null,
                            verifyCalveVioResult.reply
                        )
                    }

                    is TippingVerificationState.Error -> {
                        AppLog.debug("Refresh payment methods")
                        paymentMethodsRepository.setRefreshing(false)
                        value = DriverTippingViewModel.TipAction.None
                        dialogEvents.value = Event(DriverTippingViewModel.ViewEffect.PaymentStep.VerifyPayment)
                    }
                }
            }
        }
    }
}
