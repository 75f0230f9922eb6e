package io.jallalio.neptune.feature.driver.tipping.scene.drivertipping

import android.view.View
import android.view.ViewGroup
import app.di.ComponentTestApp
import app.trip.action.TripAction
import backend.LocalBackend
import io.jallalio.neptune.R
import io.jallalio.neptune.core.design.components.button.PrimaryButton
import io.jallalio.neptune.feature.driver.tipping.scene.triptippinghost.TripTippingHostFragment
import io.jallalio.neptune.shared.payment.method.selection.scene.paymentmethodselection.PaymentMethodSelectionFragment
import io.jallalio.protos.belterix.tripinfo.pusher.v1.ExecutionStatus
import io.jallalio.protos.payment.paymentmethods.http.v1.PaymentMethod
import io.jallalio.protos.payment.paymentmethods.selection.v1.PaymentMethodSelection
import io.jallalio.protos.paymentpassenger.drivertipping.tippinginfo.v1.AbsoluteTippingOption
import io.jallalio.protos.paymentpassenger.drivertipping.tippinginfo.v1.AbsoluteTippingOptions
import io.jallalio.protos.paymentpassenger.drivertipping.tippinginfo.v1.Money
import io.jallalio.protos.paymentpassenger.drivertipping.tippinginfo.v1.TippingInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.airportTrip
import testing.await
import testing.innerButton
import testing.launchMainActivity
import testing.pollStoredMessages
import testing.sheetChild
import testing.texts
import testing.tripInfoMessage
import testing.waitFor
import tipping.option.view.TippingOptionView
import tripinfo.TripEvents

/**
 * On the main screen, a tipping request from the delivered trip opens the driver tipping
 * sheet (through the trip sheet's tipping host); the chosen tip is paid with the customer's card,
 * prepared by the sheet's headless tipping payment, and sent to the tipping backend. The sheet's payment method
 * selection shows that card, locked while an order or payment runs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class DriverTippingDialogTest {

    private val backend = LocalBackend().apply { start() }
    private var app: ComponentTestApp? = null
    private var sheet: DriverTippingDialog? = null

    @After
    fun tearDown() {
        // A sheet left open would take a tipping state that comes after the test ends (a main-looper
        // task posted late) and dismiss itself in the next test's windows.
        sheet?.takeIf { it.isAdded }?.dismissNow()
        app?.component?.pusherConfigActionsProvider?.get()?.teardown()
        backend.close()
    }

    @Test
    fun aChosenTipIsPaidWithTheCard() {
        backend.paymentMethods.methods += PaymentMethod(
            token = "card-1",
            creditCard = PaymentMethod.CreditCard(last4Digits = "4242", cardType = PaymentMethod.CreditCard.CreditCardType.VISA),
            useFor = listOf(PaymentMethod.Usage.TIPPING),
        )
        backend.paymentMethods.defaultToken = "card-1"
        val dialog = openSheet()
        // The sheet's payment method selection shows the default card.
        val selection = dialog.childFragmentManager.findFragmentById(R.id.paymentMethodSelection) as PaymentMethodSelectionFragment
        waitFor { texts(selection.requireView()).any { it.startsWith("Card ending in") } }

        fun options() = dialog.requireView().all().filterIsInstance<TippingOptionView>()
        waitFor { options().size == 3 }
        options()[1].performClick()
        // The chosen option's radio is drawn checked.
        waitFor { options()[1].all().filterIsInstance<android.widget.RadioButton>().single().isChecked }
        val tip = dialog.requireView().all().filterIsInstance<PrimaryButton>().single().innerButton()!!
        waitFor { dialog.viewModel.viewState.value is DriverTippingViewModel.ViewState.TripViewState.ReadyForTipping && tip.isEnabled }
        tip.performClick()

        waitFor { backend.tipping.tips["trip-1"] != null }
        val sent = backend.tipping.tips.getValue("trip-1")
        assertEquals("2.00", sent.tip?.amount)
        assertEquals("card-1", PaymentMethodSelection.ADAPTER.decode(sent.paymentMethodSelection!!.value).tokenizedPaymentMethodSelection?.token)

        // The selection is locked while an order or payment runs.
        selection.setRootEnabled(false)
        val row = selection.requireView().findViewById<ViewGroup>(R.id.paymentMethodSelectionRoot)
        assertFalse(row.isEnabled)
        assertTrue((0 until row.childCount).none { row.getChildAt(it).isEnabled })
    }

    @Test
    fun aTipConsideredAtTheBackendClosesTheSheetAndKeepsTheTrip() {
        val dialog = openSheet()
        publishTipping(2, TippingInfo(trip_id = "trip-1", considered = TippingInfo.TippingConsidered(TippingInfo.TippingAction.TIPPING_ACTION_TIPPED)))

        waitFor { !dialog.isAdded }
        assertFalse("trip-1" in completedOnClient())
    }

    /** Opens the driver tipping sheet from the trip sheet of the delivered trip "trip-1", offered a tip of 1, 2 or 3 euros. */
    private fun openSheet(): DriverTippingDialog {
        val activity = launchMainActivity()
        val component = (activity.application as ComponentTestApp).also { app = it }.component
        backend.storedMessages.publish(tripInfoMessage(1, airportTrip(ExecutionStatus.EXECUTION_STATUS_DELIVERED).encodeByteString()))
        val euros = { amount: String -> AbsoluteTippingOption(Money(amount, "EUR")) }
        publishTipping(
            1,
            TippingInfo(
                trip_id = "trip-1",
                prepared = TippingInfo.TippingPrepared(
                    service_area_uuid = "hamburg",
                    base_amount = Money("20.00", "EUR"),
                    absolute = AbsoluteTippingOptions(euros("1.00"), euros("2.00"), euros("3.00")),
                ),
            ),
        )
        component.pollStoredMessages(500L)

        // The trip sheet's tipping host, and the trip sheet's tip button once the tip is offered.
        val host = activity.sheetChild<TripTippingHostFragment>()
        waitFor { component.tippingInfoSourceProvider.get().publishedData.value != null }
        component.tippingRepositoryProvider.get().updateInvocationSource(TripAction.TripTipping)
        val dialog = await { (host.childFragmentManager.findFragmentByTag("DRIVER_TIPPING_DIALOG_FRAGMENT") as DriverTippingDialog?)?.takeIf { it.view != null } }
        waitFor { dialog.viewModel.tippingInfo.value != null }
        sheet = dialog
        return dialog
    }

    private fun publishTipping(seq: Long, tipping: TippingInfo) = backend.storedMessages.publish(
        tripInfoMessage(seq, tipping.encodeByteString()).copy(namespace = "payment-passenger", producer_id = "driver-tipping", schema = "tipping-info"),
    )

    private fun completedOnClient() = app!!.component.cacheStoreProvider.get().observeValues(TripEvents.tripsCompletedOnClient).value

    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).all() } } ?: emptyList())
}
