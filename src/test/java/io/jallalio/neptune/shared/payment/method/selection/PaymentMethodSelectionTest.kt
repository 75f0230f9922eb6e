package io.jallalio.neptune.shared.payment.method.selection

import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.di.ComponentTestApp
import app.trip.action.TripAction
import backend.LocalBackend
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.driver.tipping.scene.drivertipping.DriverTippingDialog
import io.jallalio.neptune.shared.payment.method.selection.scene.paymentmethodselection.PaymentMethodSelectionFragment
import io.jallalio.protos.payment.paymentmethods.http.v1.PaymentMethod
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.launchMainActivity
import testing.texts
import testing.waitFor

/**
 * The payment method selection (P14, in the tipping sheet and the order step) on the main screen:
 * the driver tipping sheet shows the customer's default card as the method it pays the tip with,
 * and the selection is locked while an order or payment runs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class PaymentMethodSelectionTest {

    private val backend = LocalBackend()

    @After
    fun tearDown() {
        backend.close()
    }

    @Test
    fun theTippingSheetShowsTheDefaultCard() {
        backend.paymentMethods.methods += PaymentMethod(
            token = "pm-1",
            creditCard = PaymentMethod.CreditCard(last4Digits = "4242", cardType = PaymentMethod.CreditCard.CreditCardType.VISA),
            useFor = listOf(PaymentMethod.Usage.TRIP_BOOKING, PaymentMethod.Usage.TIPPING),
        )
        backend.paymentMethods.defaultToken = "pm-1"
        backend.start()
        val activity = launchMainActivity()
        // The customer's payment methods as the payment data screen loads them.
        (activity.application as ComponentTestApp).component.paymentMethodsRepositoryProvider.get().setRefreshing(false)

        val sheet = DriverTippingDialog().apply { arguments = bundleOf("INVOCATION_SOURCE" to TripAction.TripTipping) }
        sheet.showNow(activity.supportFragmentManager, "tipping")
        val selection = sheet.childFragmentManager.findFragmentById(R.id.paymentMethodSelection) as PaymentMethodSelectionFragment
        waitFor { texts(selection.requireView()).any { it.startsWith("Card ending in") } }

        selection.setRootEnabled(false)
        val row = selection.requireView().findViewById<ViewGroup>(R.id.paymentMethodSelectionRoot)
        assertFalse(row.isEnabled)
        assertTrue((0 until row.childCount).none { row.getChildAt(it).isEnabled })
    }
}
