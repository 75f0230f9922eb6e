/*
 * Walks the main activity from the side menu through three navigation destinations, reaching each
 * by clicking the RecyclerView row whose texts contain a string resource, and then checks what the
 * local backend received. clickRow and screen() read the current view tree again on every call,
 * since each navigation replaces the primary fragment. The final assertions decode the last POST
 * to the payment-method path with the protobuf adapter and check the shape of the card fields
 * rather than their values.
 */
package io.jallalio.neptune.feature.payment.data.scene.addpaymentmethod

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.di.ComponentTestApp
import backend.LocalBackend
import io.jallalio.neptune.R
import io.jallalio.neptune.core.design.components.textfield.TextInput
import io.jallalio.protos.payment.paymentmethods.http.v1.CreatePaymentMethod
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.launchMainActivity
import testing.waitFor
import testing.innerButton
import testing.texts

/**
 * From the side menu's payment data screen, "add payment method" lists the method types;
 * the credit card type opens the card form, whose saved card comes back in the payment data list;
 * its fields reach the payment service encrypted with the service's public key (compact JWE).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class AddPaymentMethodScreenTest {

    /**
     * Not started at construction; the test starts it before launching the activity, and tearDown
     * closes it.
     */
    private val backend = LocalBackend()

    @After
    fun tearDown() = backend.close()

    /**
     * Searches only the rows currently laid out as children; first throws NoSuchElementException
     * when no row's texts contain the text, which fails the test.
     */
    private fun clickRow(list: RecyclerView, text: String) =
        (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }.performClick()

    @Test
    fun addsACreditCardFromThePaymentDataScreen() {
        backend.start()
        val activity = launchMainActivity()
        // As the app's start does: the remote config defaults (the payment service's public key).
        ((activity.application as ComponentTestApp).component.configProviderProvider.get() as app.config.ConfigImpl).consume()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Looked up afresh on each call because the primary navigation fragment changes with every
        // destination; !! and requireView fail if no fragment or view is shown.
        fun screen() = host.childFragmentManager.primaryNavigationFragment!!.requireView()

        activity.findViewById<View>(R.id.paymentData).performClick()
        // Also requires at least one laid-out row, so that clickRow has rows to search.
        waitFor { host.navController.currentDestination?.id == R.id.paymentDataFragment && screen().findViewById<RecyclerView>(R.id.items).childCount > 0 }
        clickRow(screen().findViewById(R.id.items), activity.getString(R.string.paymentData_paymentMethods_addPaymentMethod))

        val addCard = activity.getString(R.string.paymentData_addPaymentMethod_addCreditCard)
        // The destination id alone is not enough: the credit card row's text must be on screen
        // before clickRow looks for it.
        waitFor { host.navController.currentDestination?.id == R.id.addPaymentMethodFragment && addCard in texts(screen()) }
        clickRow(screen().findViewById(R.id.items), addCard)

        // Waits for the card number field to exist before any text is set.
        waitFor { host.navController.currentDestination?.id == R.id.addCreditCardFragment && screen().findViewById<View>(R.id.cardNumberInputLayout) != null }
        val form = screen()
        form.findViewById<TextInput>(R.id.cardNumberInputLayout).setText("4000000000004242")
        form.findViewById<TextInput>(R.id.expirationDateLayout).setText("12/30")
        form.findViewById<TextInput>(R.id.securityCodeLayout).setText("737")
        val save = form.findViewById<View>(R.id.saveButton).innerButton()!!
        // Save is clicked only after it turns enabled, once all three fields are filled.
        waitFor { save.isEnabled }
        save.performClick()

        waitFor { host.navController.currentDestination?.id == R.id.paymentDataFragment }
        // The long card-number label is formatted with "42" as its argument, and that text must
        // show up in the list after saving returns to the payment data screen.
        val card = activity.getString(R.string.paymentData_paymentMethods_cardNumber_long, "42")
        waitFor { card in texts(screen()) }
        assertEquals(R.id.paymentDataFragment, host.navController.currentDestination?.id)
        // last picks the most recent POST whose path ends with paymentmethod and throws if there
        // is none; the !! fails when the request carries no adyenCreditCard.
        val sent = backend.received.last { it.method == "POST" && it.path.endsWith("paymentmethod") }
            .decode(CreatePaymentMethod.ADAPTER).adyenCreditCard!!
        val fields = listOf(sent.encryptedCardNumber, sent.encryptedExpiryMonth, sent.encryptedExpiryYear, sent.encryptedSecurityCode)
        // Each of the four encrypted fields must split into five dot-separated parts, the header,
        // encrypted key, IV, ciphertext and tag of JWE compact serialization.
        assertEquals(listOf(5, 5, 5, 5), fields.map { it.split(".").size })
        // The plain card number typed into the form must not appear in the sent card-number field.
        assertFalse("4000000000004242" in sent.encryptedCardNumber)
        // Finishes the activity before tearDown closes the backend.
        activity.finish()
    }
}
