/*
 * Requests a 2.00 EUR tip through the payment gateway twice. The first time no payment data is
 * set, and the result is not successful. The second time payment data parsed from JSON is set, and
 * resolveReference returns its token. tearDown clears the payment data.
 */
package app.googlepay

import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponentImpl
import app.payment.PaymentPurpose
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentsClient
import dagger.hilt.android.internal.modules.ApplicationContextModule
import io.jallalio.neptune.contract.model.Money
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A tip paid with Google Pay stays unpaid until the payment sheet returns payment data. */
@RunWith(RobolectricTestRunner::class)
class GooglePayTipTest {

    @After
    fun tearDown() = PaymentsClient.setPaymentData(null)

    @Test
    fun tipIsPaidOnlyWithPaymentData() = runBlocking {
        val gateway = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext()))
            .paymentGatewayProvider.get()
        val tip = Money("2.00", "EUR")

        // With no payment data the request still returns a result (hence !!), but it is not
        // successful.
        assertFalse(gateway.requestPayment(tip, PaymentPurpose.CalveVio)!!.isSuccessful)
        // The token sits at paymentMethodData.tokenizationData.token in the JSON.
        PaymentsClient.setPaymentData(PaymentData.fromJson("""{"paymentMethodData":{"tokenizationData":{"token":"tip-token"}}}"""))
        val paid = gateway.requestPayment(tip, PaymentPurpose.CalveVio)!!
        // The reference resolved from the successful result is the token string itself.
        assertEquals("tip-token", gateway.resolveReference(paid.result))
    }
}
