package app.payment5

import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponentImpl
import backend.LocalBackend
import dagger.hilt.android.internal.modules.ApplicationContextModule
import io.jallalio.neptune.shared.payment.transactions.client.paymentauthorization.model.AuthorizePayment
import io.jallalio.neptune.shared.payment.transactions.client.paymentauthorization.model.AuthorizePaymentResult
import io.jallalio.neptune.shared.payment.transactions.client.paymentauthorization.model.VerifyAuthorization
import io.jallalio.neptune.shared.payment.verification.client.verification.model.VerificationCapability
import io.jallalio.neptune.shared.payment.verification.client.verification.model.VerificationInquiry
import io.jallalio.neptune.shared.payment.verification.client.verification.model.VerificationReply
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 12: a payment with a 3-D Secure card is authorized only once its challenge is answered. */
@RunWith(RobolectricTestRunner::class)
class PaymentAuthorizationBackendTest {

    private val backend = LocalBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun threeDsCardIsAuthorizedAfterTheChallenge() = runBlocking {
        backend.start()
        backend.paymentAuthorization.methods["card-3ds"] = true
        val service = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext()))
            .paymentAuthorizationServiceProvider.get()
        val capability = VerificationCapability(VerificationCapability.Mode.Adyen3ds("neptune://payment"))

        val required = service.authorizePayment(AuthorizePayment("pay-1", "card-3ds", null, capability)) as AuthorizePaymentResult.VerificationRequired
        val challenge = required.inquiry.action as VerificationInquiry.Action.Adyen3ds.Challenge
        val wrong = VerificationReply("other", VerificationReply.Reply.Adyen3ds(challenge.paymentData, "ok"))
        assertEquals(AuthorizePaymentResult.AuthorizationRefused, service.verifyAuthorization(VerifyAuthorization("pay-1", wrong)))

        service.authorizePayment(AuthorizePayment("pay-2", "card-3ds", null, capability))
        val reply = VerificationReply("inquiry-pay-2", VerificationReply.Reply.Adyen3ds("data-pay-2", "ok"))
        assertEquals(AuthorizePaymentResult.PaymentAuthorized, service.verifyAuthorization(VerifyAuthorization("pay-2", reply)))
        assertEquals(AuthorizePaymentResult.AuthorizationRefused, service.authorizePayment(AuthorizePayment("pay-3", "unknown", null, capability)))
        assertEquals(setOf("pay-2"), backend.paymentAuthorization.authorized)
    }
}
