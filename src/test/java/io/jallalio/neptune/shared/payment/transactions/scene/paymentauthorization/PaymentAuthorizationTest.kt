package io.jallalio.neptune.shared.payment.transactions.scene.paymentauthorization

import androidx.fragment.app.commitNow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.di.ComponentTestApp
import app.fragment2.AuthorizePaymentCoroutine
import app.payment.verification3.PrepareVerificationRequest
import app.util.event.Event
import backend.LocalBackend
import com.adyen.checkout.adyen3ds2.Cancelled3DS2Exception
import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.components.core.internal.UnavailableActionComponent
import io.jallalio.neptune.contract.model.Money
import io.jallalio.neptune.shared.payment.transactions.client.paymentauthorization.model.AuthorizePayment
import io.jallalio.neptune.shared.payment.transactions.model.AuthorizePaymentRequest
import io.jallalio.neptune.shared.payment.transactions.model.AuthorizePaymentResult
import io.jallalio.neptune.shared.payment.transactions.model.PreparePaymentRequest
import io.jallalio.neptune.shared.payment.transactions.model.PreparePaymentResult
import io.jallalio.neptune.shared.payment.transactions.scene.paymentauthorization.HeadlessPaymentAuthorizationViewModel.ViewEvent
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.CardPaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.CardType
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PaymentMethod
import io.jallalio.neptune.shared.payment.verification.scene.verification.HeadlessPaymentVerificationViewModel.InitState
import io.jallalio.neptune.shared.payment.verification.scene.verification.PaymentVerificationFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.await
import testing.launchMainActivity
import testing.waitFor

/**
 * The headless payment authorization, hosted on the main screen as the package
 * purchase dialog hosts it, prepares a card payment (its 3-D Secure capability), has the PSP
 * gateway authorize it and answers the gateway's 3-D Secure challenge through the verification
 * fragment's Adyen component (the stand-in completes it only when the test says the shopper passed it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class PaymentAuthorizationTest {

    private val backend = LocalBackend().apply { start() }
    private val results = mutableListOf<AuthorizePaymentResult>()

    @After
    fun tearDown() {
        UnavailableActionComponent.answerAction = null
        backend.close()
    }

    @Test
    fun aCardPaymentIsAuthorizedOnceItsChallengeIsPassed() {
        val fragment = authorizationFragment()
        // The test's own call: the shopper passes the challenge in Adyen's 3-D Secure screen.
        UnavailableActionComponent.answerAction = { action ->
            ActionComponentData(action.paymentData, JSONObject().put("threeDSResult", "authorised"))
        }

        authorize(fragment, "pay-1", "card-3ds")

        waitFor { AuthorizePaymentResult.Success("pay-1") in results }
        assertEquals(setOf("pay-1"), backend.paymentAuthorization.authorized)
    }

    @Test
    fun aChallengeNotCompletedOrLeftOrAnUnknownCardLeavesThePaymentUnpaid() {
        val fragment = authorizationFragment()

        // Adyen cannot complete the challenge on this device: the gateway is told of the error.
        authorize(fragment, "pay-2", "card-3ds")
        waitFor { AuthorizePaymentResult.Error("pay-2") in results }
        waitFor { "pay-2" in backend.paymentAuthorization.errors }

        // The shopper leaves the challenge: the gateway is told the payment was interrupted.
        UnavailableActionComponent.answerAction = { throw Cancelled3DS2Exception("challenge left") }
        authorize(fragment, "pay-4", "card-3ds")
        waitFor { AuthorizePaymentResult.Canceled("pay-4") in results }
        waitFor { "pay-4" in backend.paymentAuthorization.interrupted }

        // A card the gateway does not know is refused without a challenge.
        authorize(fragment, "pay-3", "card-unknown")
        waitFor { AuthorizePaymentResult.Error("pay-3") in results }
        assertEquals(emptySet<String>(), backend.paymentAuthorization.authorized)
    }

    @Test
    fun aClientKeyCountsAsSetUpOnlyOnceTheAdyenComponentsAreMade() {
        val activity = launchMainActivity()
        runBlocking { (activity.application as ComponentTestApp).component.serviceConfigRepositoryProvider.get().refresh() }
        val fragment = PaymentVerificationFragment()
        // Created, not started: its observer has not made the Adyen components from the key yet.
        activity.supportFragmentManager.commitNow { add(fragment, "verification").setMaxLifecycle(fragment, Lifecycle.State.CREATED) }
        waitFor { fragment.viewModel.viewState.value != null }
        assertEquals(InitState.AwaitingInitialization, fragment.viewModel.initState)
        activity.supportFragmentManager.commitNow { setMaxLifecycle(fragment, Lifecycle.State.RESUMED) }
        assertEquals(InitState.Initialized, fragment.viewModel.initState)
    }

    private fun authorizationFragment(): PaymentAuthorizationFragment {
        backend.paymentAuthorization.methods["card-3ds"] = true
        val activity = launchMainActivity()
        // As the app's start does before the main screen: the service configuration holds the Adyen client key.
        runBlocking { (activity.application as ComponentTestApp).component.serviceConfigRepositoryProvider.get().refresh() }
        return PaymentAuthorizationFragment().also { fragment ->
            activity.supportFragmentManager.commitNow { add(fragment, "authorization") }
            fragment.authorizeResults.observeForever { results += it.content }
        }
    }

    /** What the package purchase dialog's event handler does for a card: prepare, then authorize. */
    private fun authorize(fragment: PaymentAuthorizationFragment, paymentId: String, token: String) {
        val card = CardPaymentMethod(token, PaymentMethod.Usage.all, CardType.Visa, "42", null)
        val prepare = PreparePaymentRequest("offer", Money("9.90", "EUR"), card, "neptune")
        val prepared = mutableListOf<PreparePaymentResult>()
        fragment.prepareResults.observeForever { prepared += it.content }
        fragment.viewModel.events.value =
            Event(ViewEvent.PrepareVerification(PrepareVerificationRequest(prepare, PrepareVerificationRequest.VerificationType.PayWithCard, "neptune")))
        val result = await { prepared.filterIsInstance<PreparePaymentResult.Success.Card>().lastOrNull() }

        val request = AuthorizePaymentRequest(paymentId, result, "neptune")
        val payment = AuthorizePayment(paymentId, result.token, result.externalToken, result.verificationCapability)
        with(fragment.viewModel) {
            postAuthorizeResult(AuthorizePaymentResult.InProgress(paymentId))
            viewModelScope.launch { AuthorizePaymentCoroutine(this@with, payment, request)() }
        }
    }
}
