/*
 * Runs the payment-methods client from a signed-in singleton component against the local backend,
 * all in one runBlocking body. Two cards are created and PayPal is added twice. The second card is
 * then made default and deleted twice, and the list is checked last.
 */
package io.jallalio.neptune.shared.paymentmethods

import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponentImpl
import backend.LocalBackend
import dagger.hilt.android.internal.modules.ApplicationContextModule
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.AdyenCreditCard
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.AdyenPayPal
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.CardPaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.CardType
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.CreatePaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.CreatePaymentMethodResult
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.DeletePaymentMethodResult
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.GetPaymentMethodsResult
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.SetDefaultPaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.SetDefaultPaymentMethodResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.signIn

/** Cards added through the app's payment-methods client are listed, made default and deleted. */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodsClientTest {

    private val backend = LocalBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun addListSetDefaultAndDeleteCards() = runBlocking {
        backend.start()
        val client = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext())).apply { signIn() }
            .paymentMethodsClientProvider.get()
        // Only the first six and last four digits differ between cards; the other fields are fixed
        // strings.
        fun card(first6: String, last4: String) =
            CreatePaymentMethod(AdyenCreditCard("enc-number", "enc-month", "enc-year", "enc-cvc", first6, last4), null)

        val visa = (client.createPaymentMethod(card("411111", "1111")) as CreatePaymentMethodResult.Success).paymentMethod as CardPaymentMethod
        val master = (client.createPaymentMethod(card("555555", "4444")) as CreatePaymentMethodResult.Success).paymentMethod
        // lastTwoNumbers comes out as 11, the last two of the last four digits 1111.
        assertEquals(CardType.Visa to "11", visa.cardType to visa.lastTwoNumbers)
        client.createPaymentMethod(CreatePaymentMethod(AdyenPayPal, null))
        // A PayPal method is already pending from the call above, so the second attempt is refused
        // as a duplicate.
        assertEquals(CreatePaymentMethodResult.DuplicatePendingPayPal, client.createPaymentMethod(CreatePaymentMethod(AdyenPayPal, null)))

        assertEquals(SetDefaultPaymentMethodResult.Success, client.setDefaultPaymentMethod(SetDefaultPaymentMethod(master)))
        assertEquals(DeletePaymentMethodResult.Success, client.deletePaymentMethod(master.token))
        // Deleting the same token again, once it is gone, gives Error.
        assertEquals(DeletePaymentMethodResult.Error, client.deletePaymentMethod(master.token))
        val listed = client.getPaymentMethods() as GetPaymentMethodsResult.Success
        // Two cards plus the first PayPal make three, and removing the deleted master card leaves
        // 2.
        assertEquals(2, listed.paymentMethods.size)
        // With master gone, the default is expected to be the visa card.
        assertEquals(visa.token, listed.defaultPaymentMethod?.token)
    }
}
