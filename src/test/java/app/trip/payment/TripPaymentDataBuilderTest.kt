/*
 * Checks how TripPaymentDataBuilder combines a ready price, a payment-method selection and a
 * billing-address selection into TripPaymentData. A zero price gives Ready with no payment method.
 * A positive price without a usable method gives an Error that carries the price. A method or
 * address that is still loading gives Loading. Each case builds its own builder and calls build
 * once.
 */
package app.trip.payment

import io.jallalio.neptune.contract.model.Money
import io.jallalio.neptune.feature.trip.payment.model.TripPaymentData
import io.jallalio.neptune.feature.trip.payment.model.TripPrice
import io.jallalio.neptune.shared.financial.documents.billing.model.SelectedBillingAddress
import io.jallalio.neptune.shared.paymentmethods.model.SelectedPaymentMethod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rule that decides whether a trip can be paid with the selected payment method. */
class TripPaymentDataBuilderTest {

    /**
     * Every price is Ready in EUR with the same offer id and signature, so only the amount differs
     * between cases.
     */
    private fun price(amount: String) = TripPrice.Ready("offer-1", "signed", Money(amount, "EUR"))

    @Test
    fun aFreeTripNeedsNoPaymentMethod() {
        val data = TripPaymentDataBuilder(price("0.00"), SelectedPaymentMethod.None, SelectedBillingAddress.None).build()

        assertTrue(data is TripPaymentData.Ready)
        assertNull((data as TripPaymentData.Ready).paymentMethod)
    }

    @Test
    fun aPricedTripWithoutUsableMethodIsAnError() {
        val expired = TripPaymentDataBuilder(price("12.50"), SelectedPaymentMethod.Error.CardExpired, SelectedBillingAddress.None).build()
        val none = TripPaymentDataBuilder(price("12.50"), SelectedPaymentMethod.None, SelectedBillingAddress.None).build()

        assertTrue(expired is TripPaymentData.Error)
        // Even with no method chosen, the Error keeps the price that would have been charged, here
        // 12.50 EUR.
        assertEquals(Money("12.50", "EUR"), (none as TripPaymentData.Error).effectivePrice)
    }

    @Test
    fun waitsWhileThePriceOrTheSelectionIsLoading() {
        assertEquals(TripPaymentData.Loading, TripPaymentDataBuilder(price("3"), SelectedPaymentMethod.Loading, SelectedBillingAddress.None).build())
        assertEquals(TripPaymentData.Loading, TripPaymentDataBuilder(price("3"), SelectedPaymentMethod.None, SelectedBillingAddress.Loading).build())
    }
}
