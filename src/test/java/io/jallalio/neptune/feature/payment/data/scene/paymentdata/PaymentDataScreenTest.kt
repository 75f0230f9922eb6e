/*
 * Launches the main activity against a local backend, opens the payment data screen from the side
 * menu and reads the visible texts of its RecyclerView to check two section entries. It then
 * clicks the row holding the add text and checks the navigation controller's destination. Rows are
 * found by their text, never by position.
 */
package io.jallalio.neptune.feature.payment.data.scene.paymentdata

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.di.ComponentTestApp
import backend.LocalBackend
import io.jallalio.neptune.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.launchMainActivity
import testing.waitFor
import testing.texts

/**
 * The side menu's payment item opens the payment data screen, whose list shows the
 * payment-method and billing-address sections; its "add billing address" row opens the form.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class PaymentDataScreenTest {

    /**
     * Started inside the test and closed after it by tearDown.
     */
    private val backend = LocalBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun sideMenuOpensPaymentDataAndItsBillingAddressForm() {
        backend.start()
        val activity = launchMainActivity()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        activity.findViewById<View>(R.id.paymentData).performClick()
        // findViewById returns null until the screen has inflated its list, and that case counts
        // as zero rows.
        waitFor { (activity.findViewById<RecyclerView>(R.id.items)?.childCount ?: 0) > 0 }
        val list = activity.findViewById<RecyclerView>(R.id.items)
        val shown = texts(list)
        val add = activity.getString(R.string.paymentData_billingAddress_addBillingAddress)
        // The lazy message prints every text found, so a missing entry shows what the list held
        // instead.
        assert(activity.getString(R.string.paymentData_paymentMethods_title) in shown) { shown.toString() }
        assert(add in shown) { shown.toString() }

        // first throws if no laid-out row contains the add text, which fails the test.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { add in texts(it) }
        row.performClick()
        waitFor { host.navController.currentDestination?.id == R.id.billingAddressFragment }
        assertEquals(R.id.billingAddressFragment, host.navController.currentDestination?.id)
    }
}
