/*
 * Takes the payment gateway from a singleton component and checks that isAvailable follows the
 * PaymentsClient ready-to-pay switch set in the test. tearDown sets the switch back to false so
 * the next test starts not ready.
 */
package app.googlepay

import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponentImpl
import com.google.android.gms.wallet.PaymentsClient
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Google Pay is offered as a payment method only when the device says it can pay. */
@RunWith(RobolectricTestRunner::class)
class GooglePayAvailabilityTest {

    @After
    fun tearDown() = PaymentsClient.setReadyToPay(false)

    @Test
    fun googlePayIsAvailableOnlyOnAReadyDevice() = runBlocking {
        val gateway = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext()))
            .paymentGatewayProvider.get()

        // Before the switch is set, the device reports it cannot pay.
        assertFalse(gateway.isAvailable())
        PaymentsClient.setReadyToPay(true)
        assertTrue(gateway.isAvailable())
    }
}
