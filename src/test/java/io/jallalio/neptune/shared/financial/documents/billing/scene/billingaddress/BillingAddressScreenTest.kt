/*
 * Opens the billing address graph on the main activity with no address, fills five fields and
 * saves, then checks what the local backend stored and where navigation ended.
 */
package io.jallalio.neptune.shared.financial.documents.billing.scene.billingaddress

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.di.ComponentTestApp
import backend.LocalBackend
import io.jallalio.neptune.R
import io.jallalio.neptune.core.design.components.button.PrimaryButton
import io.jallalio.neptune.core.design.components.textfield.TextInput
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.launchMainActivity
import testing.waitFor

/**
 * The billing address form of MainActivity's graph offers save once the required fields
 * are filled in, sends the address to the billing backend and goes back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class BillingAddressScreenTest {

    private val backend = LocalBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun savesANewBillingAddress() {
        backend.start()
        val activity = launchMainActivity()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        // As PaymentDataToBillingAddressAction opens it for a new address.
        host.navController.navigate(R.id.billing_address_nav_graph, bundleOf("billingAddress" to null))
        waitFor { activity.findViewById<PrimaryButton>(R.id.saveButton) != null }
        val save = activity.findViewById<PrimaryButton>(R.id.saveButton)
        // With every field empty, save starts disabled.
        assertFalse(save.isEnabled)

        // Address line two is left empty, and the final assertion expects it to arrive as null.
        mapOf(R.id.firstName to "Ada", R.id.lastName to "Lovelace", R.id.street to "Main Street 5",
            R.id.postalCode to "10115", R.id.city to "Berlin")
            .forEach { (id, text) -> activity.findViewById<TextInput>(id).getInput().setText(text) }
        waitFor { save.isEnabled }
        // The click goes to the inner button of the PrimaryButton's binding.
        save.binding.button.performClick()

        // Waits for both the stored address and the navigation back to drawerFragment, so neither
        // assertion races the save.
        waitFor { backend.billing.addresses.isNotEmpty() && host.navController.currentDestination?.id == R.id.drawerFragment }
        // single fails unless exactly one address was stored.
        val saved = backend.billing.addresses.single()
        assertEquals("Ada", saved.first_name)
        assertEquals("Main Street 5", saved.address1)
        assertTrue(saved.address2 == null)
    }
}
