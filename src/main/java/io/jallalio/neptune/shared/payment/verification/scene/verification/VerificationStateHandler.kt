/*
 * Turns each view-model Effect into an action on the fragment. Adyen redirect and 3DS2 effects are
 * rebuilt as Adyen action objects and handed to the fragment's actionComponent or cardComponent. A
 * returning redirect Intent is passed to actionComponent, and a perform result is posted to the
 * fragment's eventLiveData. Whenever the needed component is null, the view model receives
 * AdyenNotInitialized instead. The redirect effects start the fragment's redirect timer before
 * handling, and HandleRedirectIntent cancels it, so the timer spans the trip out to the redirect
 * and back.
 */
package io.jallalio.neptune.shared.payment.verification.scene.verification

import android.content.Intent
import app.payment.verification3.AdyenVerificationStatus
import app.util.event.Event
import com.adyen.checkout.components.core.action.RedirectAction
import com.adyen.checkout.components.core.action.Threeds2ChallengeAction
import com.adyen.checkout.components.core.action.Threeds2FingerprintAction

class VerificationStateHandler(
    private val fragment: PaymentVerificationFragment
) : (HeadlessPaymentVerificationViewModel.Effect) -> Unit {
    override fun invoke(effect: HeadlessPaymentVerificationViewModel.Effect) {
        when (effect) {
            is HeadlessPaymentVerificationViewModel.Effect.DoAdyen3ds1Redirect -> {
                val action = effect.action
                // The timer starts only when actionComponent exists; when it is null, the elvis
                // branch reports AdyenNotInitialized and no timer is started.
                fragment.actionComponent?.also {
                    fragment.startRedirectTimer()
                    // The effect's action is copied into a new RedirectAction with type fixed to
                    // "redirect"; only paymentData, method and url are carried over.
                    val redirectAction = RedirectAction().apply {
                        type = "redirect"
                        paymentData = action.paymentData
                        method = action.method
                        url = action.url
                    }
                    it.handleAction(redirectAction, fragment.requireActivity())
                } ?: fragment.viewModel.handleEvent(
                    AdyenVerificationStatus.AdyenNotInitialized
                )
            }

            is HeadlessPaymentVerificationViewModel.Effect.DoAdyen3ds2ChallengeAction -> {
                val action = effect.action
                // The 3DS2 challenge and fingerprint go through cardComponent, not
                // actionComponent, and start no redirect timer.
                fragment.cardComponent?.also {
                    val threeDS2Action = Threeds2ChallengeAction(
                        token = action.token
                    ).apply {
                        type = "threeDS2Challenge"
                        paymentData = action.paymentData
                    }
                    it.handleAction(threeDS2Action, fragment.requireActivity())
                } ?: fragment.viewModel.handleEvent(
                    AdyenVerificationStatus.AdyenNotInitialized
                )
            }

            is HeadlessPaymentVerificationViewModel.Effect.DoAdyen3ds2FingerprintAction -> {
                val action = effect.action
                fragment.cardComponent?.also {
                    val threeDS2Action = Threeds2FingerprintAction(
                        token = action.token
                    ).apply {
                        type = "threeDS2Fingerprint"
                        paymentData = action.paymentData
                    }
                    it.handleAction(threeDS2Action, fragment.requireActivity())
                } ?: fragment.viewModel.handleEvent(
                    AdyenVerificationStatus.AdyenNotInitialized
                )
            }

            is HeadlessPaymentVerificationViewModel.Effect.DoAdyenPayPalRedirect -> {
                // The PayPal redirect takes the same steps as the 3DS1 redirect branch, including
                // starting the timer.
                val action = effect.action
                fragment.actionComponent?.also {
                    fragment.startRedirectTimer()
                    val redirectAction = RedirectAction().apply {
                        type = "redirect"
                        paymentData = action.paymentData
                        method = action.method
                        url = action.url
                    }
                    it.handleAction(redirectAction, fragment.requireActivity())
                } ?: fragment.viewModel.handleEvent(
                    AdyenVerificationStatus.AdyenNotInitialized
                )
            }

            is HeadlessPaymentVerificationViewModel.Effect.HandleRedirectIntent -> {
                val intent: Intent = effect.intent
                // The timer is cancelled before the null check, so it stops even when
                // actionComponent is missing.
                fragment.cancelRedirectTimer()
                fragment.actionComponent?.apply {
                    handleIntent(intent)
                } ?: fragment.viewModel.handleEvent(
                    AdyenVerificationStatus.AdyenNotInitialized
                )
            }

            is HeadlessPaymentVerificationViewModel.Effect.UpdatePerformResult -> {
                // postValue lets this run off the main thread; the result is wrapped in an Event
                // before it is posted.
                fragment.eventLiveData.postValue(Event(effect.result))
            }
        }
    }
}
