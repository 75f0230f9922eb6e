/*
 * Runs two flows of the payment packages screen in a Robolectric main activity backed by the local
 * backend. Each test seeds the backend's package types before launching; the purchase test also
 * seeds a package card, its default token and its authorization entry. Each then refreshes the
 * service configuration, navigates from the side menu and finds the purchase sheet by its fragment
 * tag. UnavailableActionComponent.answerAction is held on the class, set by the purchase test and
 * cleared by tearDown, and app is remembered so tearDown can reach the component.
 */
package io.jallalio.neptune.feature.payment.packages.scene.zenvomex

import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.di.ComponentTestApp
import backend.LocalBackend
import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.components.core.internal.UnavailableActionComponent
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.payment.packages.scene.packagepurchase.PackagePurchaseDialogFragment
import io.jallalio.neptune.feature.payment.packages.scene.packagepurchase.PackagePurchaseViewModel
import io.jallalio.protos.payment.paymentmethods.http.v1.PaymentMethod
import io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.Money
import io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.PackageType
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import paymentui.PaymentPackagesRequestKeys
import testing.innerButton
import testing.launchMainActivity
import testing.pollStoredMessages
import testing.texts
import testing.waitFor

/**
 * The side menu's packages item opens the payment packages screen, which lists the
 * backend's packages; buying one opens the purchase sheet, whose card payment (its 3-D Secure
 * challenge passed) has the backend create the customer's package contract.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class ZenvoMexScreenTest {

    /**
     * Started at construction, before any activity exists.
     */
    private val backend = LocalBackend().apply { start() }
    /**
     * Set once a test has launched its activity; it stays null if a test fails earlier, which the
     * safe calls in tearDown allow.
     */
    private var app: ComponentTestApp? = null

    @After
    fun tearDown() {
        // Reset first because the hook is held on the class and would otherwise answer actions in
        // later tests.
        UnavailableActionComponent.answerAction = null
        // Calls teardown on the component's pusher config actions; each call is null-safe, so
        // tearDown also works when no app was set.
        app?.component?.pusherConfigActionsProvider?.get()?.teardown()
        backend.close()
    }

    @Test
    fun aPackageFromTheSideMenuIsBoughtWithTheCard() {
        backend.packages.packageTypes += PackageType(id = "pt-25", service_area_uuids = listOf("area-1"), reduction_percentage = 25, duration_days = 30, price = Money("20.00", "EUR"))
        // A VISA card ending in 4242 that may be used for packages; it is made the default token
        // and flagged true in the authorization map below.
        backend.paymentMethods.methods += PaymentMethod(
            token = "card-1",
            creditCard = PaymentMethod.CreditCard(last4Digits = "4242", cardType = PaymentMethod.CreditCard.CreditCardType.VISA),
            useFor = listOf(PaymentMethod.Usage.PACKAGE),
        )
        backend.paymentMethods.defaultToken = "card-1"
        backend.paymentAuthorization.methods["card-1"] = true
        // The test's own call: the shopper passes the challenge in Adyen's 3-D Secure screen.
        UnavailableActionComponent.answerAction = { action ->
            ActionComponentData(action.paymentData, JSONObject().put("threeDSResult", "authorised"))
        }
        val activity = launchMainActivity()
        val component = (activity.application as ComponentTestApp).also { app = it }.component
        // runBlocking finishes the refresh before navigation, so the screen opens with the service
        // configuration already loaded.
        runBlocking { component.serviceConfigRepositoryProvider.get().refresh() }
        component.pollStoredMessages(500L)
        // The try/finally finishes the activity even when a wait or an assertion fails.
        try {
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

            activity.findViewById<View>(R.id.zenvoMex).performClick()
            waitFor { host.navController.currentDestination?.id == R.id.zenvoMexFragment }
            // A lambda rather than a value, because the list is looked up again on each call and
            // is null until the screen inflates it.
            val list = { activity.findViewById<RecyclerView>(R.id.packagesList) }
            // The "25% package" label corresponds to the seeded type with a 25 percent reduction.
            waitFor { list()?.let { texts(it) }.orEmpty().any { "25% package" in it } }

            // findViewById on the list returns the first selectButton it finds, and the single
            // seeded package gives one row.
            list()!!.findViewById<View>(R.id.selectButton).performClick()
            val screen = host.childFragmentManager.primaryNavigationFragment as ZenvoMexFragment
            lateinit var sheet: PackagePurchaseDialogFragment
            // The sheet is a child of ZenvoMexFragment under the purchase tag; the wait also
            // requires its view and captures the fragment into sheet for the later steps.
            waitFor { (screen.childFragmentManager.findFragmentByTag(PaymentPackagesRequestKeys.PURCHASE) as PackagePurchaseDialogFragment?)?.also { sheet = it }?.view != null }
            // Buying is attempted only in the ReadyForOrder priced state, and only once the button
            // is also enabled.
            waitFor { sheet.viewModel.viewState.value is PackagePurchaseViewModel.ViewState.PricedState.ReadyForOrder }
            val buy = sheet.requireView().findViewById<ViewGroup>(R.id.purchaseButton).innerButton()!!
            waitFor { buy.isEnabled }
            buy.performClick()

            // The backend sets the contract only after the payment goes through, with the 3-D
            // Secure answer given by the hook.
            waitFor { backend.packages.contract != null }
            // The contract's reduction must match the seeded package type.
            assertEquals(25, backend.packages.contract?.reduction_percentage)
            // After the purchase the sheet is either being removed or already detached.
            waitFor { sheet.isRemoving || !sheet.isAdded }
        } finally {
            activity.finish()
        }
    }

    /** A package for no particular service area goes straight to the purchase sheet, with no service area warning. */
    @Test
    fun aPackageForAnyAreaOpensThePurchaseSheet() {
        // No card, default token or 3-D Secure answer is seeded here, because this test stops as
        // soon as the sheet opens.
        backend.packages.packageTypes += PackageType(id = "pt-10", service_area_uuids = emptyList(), reduction_percentage = 10, duration_days = 30, price = Money("10.00", "EUR"))
        val activity = launchMainActivity()
        val component = (activity.application as ComponentTestApp).also { app = it }.component
        runBlocking { component.serviceConfigRepositoryProvider.get().refresh() }
        try {
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            activity.findViewById<View>(R.id.zenvoMex).performClick()
            waitFor { host.navController.currentDestination?.id == R.id.zenvoMexFragment }
            val list = { activity.findViewById<RecyclerView>(R.id.packagesList) }
            waitFor { list()?.let { texts(it) }.orEmpty().any { "10% package" in it } }

            list()!!.findViewById<View>(R.id.selectButton).performClick()
            val screen = host.childFragmentManager.primaryNavigationFragment as ZenvoMexFragment
            // Only the sheet's presence under the purchase tag right after select is checked.
            waitFor { screen.childFragmentManager.findFragmentByTag(PaymentPackagesRequestKeys.PURCHASE) != null }
        } finally {
            activity.finish()
        }
    }
}
