package io.jallalio.neptune.feature.payment.data.scene.addcreditcard

import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import creditcard.CreateCreditCard
import creditcard.VerifyCreditCard
import app.util.event.Event
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.CreatePaymentMethodResult
import io.jallalio.neptune.shared.paymentmethods.model.CreditCardData
import logging.Logger
import app.payment.verification3.PerformVerificationRequest
import app.payment.verification3.PrepareVerificationRequest

/**
 * Holds add-card state and effects. AddCreditCardEffectHandler and AddCreditCardResultHandler run
 * the create and verification steps and report results back here.
 */
open class AddCreditCardViewModel(
    val createCreditCard: CreateCreditCard,
    val verifyCreditCard: VerifyCreditCard,
    val analyticsHelper: Analytics,
) : ViewModel() {

    val state = MutableLiveData<UiState>(UiState.Idle)
    val events = MutableLiveData<Event<Effect>>()

    /**
     * Every result becomes an effect. Duplicate PayPal, refusal and error all go through
     * onCreateFailed, so the user sees the same error for each. VerificationRequired leaves state
     * untouched, so InProgress stays until verification reports back.
     */
    fun handleCreatePaymentMethodResult(creditCard: CreditCardData, result: CreatePaymentMethodResult) {
        when (result) {
            is CreatePaymentMethodResult.Success -> {
                state.value = UiState.Idle
                events.value = Event(Effect.ShowSuccessAndNavigateBackToPaymentData)
            }
            is CreatePaymentMethodResult.DuplicatePendingPayPal -> onCreateFailed()
            is CreatePaymentMethodResult.Refused -> onCreateFailed()
            is CreatePaymentMethodResult.VerificationRequired -> {
                // The card travels in the request together with the inquiry from the create
                // result.
                val request = PerformVerificationRequest(
                    creditCard,
                    result.inquiry,
                    "example-payment-data-adyencheckout",
                )
                events.value = Event(Effect.PerformVerification(request))
            }
            is CreatePaymentMethodResult.Error -> onCreateFailed()
        }
    }

    /**
     * Resets to Idle before emitting the error, so the form is usable again behind the popup. Only
     * a fixed message is logged, not the result.
     */
    fun onCreateFailed() {
        Logger.e("Creating CreditCard failed")
        state.value = UiState.Idle
        events.value = Event(Effect.ShowError)
    }

    sealed class UiState {
        /**
         * Nothing is being processed.
         */
        data object Idle : UiState()

        /**
         * A credit card is being created or verified.
         */
        data object InProgress : UiState()
    }

    sealed class Effect {

        /**
         * The credit card was created; the user is informed and taken back to PaymentData.
         */
        data object ShowSuccessAndNavigateBackToPaymentData : Effect()

        /**
         * The credit card couldn't be created; the user is informed about the error.
         */
        data object ShowError : Effect()

        /**
         * Starts the verification preparation for the given request.
         */
        data class PrepareVerification(
            val request: PrepareVerificationRequest,
        ) : Effect()

        /**
         * Starts the verification for the given request.
         */
        data class PerformVerification(
            val request: PerformVerificationRequest,
        ) : Effect()
    }
}
