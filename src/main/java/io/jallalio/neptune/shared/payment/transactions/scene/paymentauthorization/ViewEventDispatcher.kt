/*
 * Routes each ViewEvent from the view model to PaymentAuthorizationFragment. Prepare and perform
 * requests go to the child fragments, and update events become values on prepareResults or
 * authorizeResults.
 */
package io.jallalio.neptune.shared.payment.transactions.scene.paymentauthorization

import app.util.event.Event
import io.jallalio.neptune.shared.payment.transactions.model.PreparePaymentRequest
import io.jallalio.neptune.shared.payment.transactions.model.PreparePaymentResult
import io.jallalio.neptune.shared.payment.transactions.scene.paymentauthorization.HeadlessPaymentAuthorizationViewModel.ViewEvent

/**
 * Implements Function1 so an instance can be passed directly to Event.consume.
 */
class ViewEventDispatcher(
    private val fragment: PaymentAuthorizationFragment
) : Function1<ViewEvent, Unit> {
    override fun invoke(event: ViewEvent) {
        when {
            event is ViewEvent.PrepareVerification -> {
                // Card preparation is answered synchronously: the capability result becomes a Card
                // success and is posted through the view model, returning here as
                // UpdatePrepareResult and landing in prepareResults.
                val capabilityResult = fragment.headlessPaymentVerificationFragment
                    .createCapabilityResult(event.request)

                // A hard cast: a state of any other type throws ClassCastException here, unlike
                // the as? check the view model uses for Google Pay.
                val result = capabilityResult.state as PreparePaymentRequest
                val cardResult = PreparePaymentResult.Success.Card(
                    state = result.state,
                    token = result.paymentMethod.token,
                    verificationCapability = capabilityResult.capability
                )

                fragment.viewModel.postPrepareResult(cardResult)
            }
            event is ViewEvent.PrepareGooglePay ->
                fragment.headlessGooglePayFragment.startPayment(event.request)
            event is ViewEvent.PerformVerification ->
                fragment.headlessPaymentVerificationFragment.submitRequest(event.request)
            event is ViewEvent.UpdatePrepareResult -> fragment.prepareResults.value =
                Event(event.result)
            event is ViewEvent.UpdateAuthorizeResult -> fragment.authorizeResults.value =
                Event(event.result)
        }
    }
}
