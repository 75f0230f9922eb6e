/*
 * Reacts to each verification state by updating the fragment's view model. InProgress marks the
 * model busy. Canceled and Error reset it to Idle and raise ShowError. Success verifies the card
 * with the returned reply in the view model's scope and sends the outcome through
 * handleCreatePaymentMethodResult, as the create path does.
 */
package io.jallalio.neptune.feature.payment.data.scene.addcreditcard

import androidx.lifecycle.viewModelScope
import app.util.event.Event
import io.jallalio.neptune.feature.payment.data.scene.addcreditcard.AddCreditCardViewModel.Effect.ShowError
import io.jallalio.neptune.feature.payment.data.scene.addcreditcard.AddCreditCardViewModel.UiState.Idle
import io.jallalio.neptune.feature.payment.data.scene.addcreditcard.AddCreditCardViewModel.UiState.InProgress
import io.jallalio.neptune.shared.paymentmethods.model.CreditCardData
import kotlinx.coroutines.launch
import logging.Logger
import app.payment.verification3.VerificationState

class AddCreditCardResultHandler(
    val fragment: AddCreditCardFragment,
) : (VerificationState) -> Unit {

    override fun invoke(result: VerificationState) {
        val model = fragment.viewModel
        Logger.d("$result")
        when (result) {
            is VerificationState.InProgress -> {
                model.state.value = InProgress
            }
            is VerificationState.Canceled -> {
                model.state.value = Idle
                model.events.value = Event(ShowError)
            }
            is VerificationState.Success -> {
                // Success must carry CreditCardData, as on the prepare path. The same card is
                // passed on so that a further VerificationRequired outcome can build a new request
                // from it.
                val state = result.state as CreditCardData
                model.state.value = InProgress
                model.viewModelScope.launch {
                    val createResult = model.verifyCreditCard(
                        creditCard = state,
                        reply = result.reply,
                    )
                    model.handleCreatePaymentMethodResult(state, createResult)
                }
            }
            is VerificationState.Error -> {
                model.state.value = Idle
                model.events.value = Event(ShowError)
            }
        }
    }
}
