package app.trip.overview

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.booking.LocationSelection
import app.di.ComponentTestApp
import backend.LocalBackend
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.address.selection.scene.AddressSelectionFragment
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.await
import testing.hamburgWithPayingCustomer
import testing.launchMainActivity
import testing.startTripSession
import testing.sheetChild
import testing.airportTrip
import testing.innerButton
import testing.pollStoredMessages
import testing.tripInfoMessage
import testing.waitFor
import testing.writePng
import android.view.View
import app.boarding2.BoardingAuthenticationFragment
import io.jallalio.neptune.feature.trip.flow.order.ui.order.RalmeRenFragment
import io.jallalio.neptune.feature.trip.flow.order.ui.ralvito.RalviToFragment
import io.jallalio.protos.belterix.tripinfo.pusher.v1.ExecutionStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import androidx.navigation.fragment.NavHostFragment
import io.jallalio.neptune.contract.model.PaymentDataMode
import io.jallalio.neptune.contract.model.PaymentMethodUsage
import io.jallalio.neptune.feature.payment.data.scene.paymentdata.PaymentDataFragment
import io.jallalio.neptune.feature.trip.flow.pelbevo.scene.addcoupon.AddCouponFragment
import io.jallalio.protos.coupon.app.v2.Coupon
import io.jallalio.protos.coupon.app.v2.LocalDateTime
import io.jallalio.protos.coupon.app.v2.Money as CouponMoney
import io.jallalio.neptune.shared.coupon.view.CouponView
import testing.tap
import android.graphics.Rect
import android.widget.TextView
import io.jallalio.neptune.shared.redeemcode.view.RedeemCodeView
import io.jallalio.protos.payment.paymentmethods.http.v1.PaymentMethod
import io.jallalio.protos.payment.paymentmethods.selection.v1.PaymentMethodSelection
import testing.texts
import testing.withoutUncaughtExceptions

/**
 * Through the trip sheet on the main screen, the local backend answering: the
 * service area's default pickup is confirmed, a searched destination is confirmed, the passengers and a
 * child seat tapped on the preferences' steppers and switch go into the trip request whose offers are
 * listed (target/trip-preferences.png), the order's payment row chooses the trip's payment method in
 * the payment data, the coupon tapped on its card in the coupon selection reduces the order's price
 * (target/coupon-selection.png), the selected offer is paid with the chosen method and ordered, and once the trip is committed the sheet shows the booked trip's
 * boarding card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TripSheetAddressingTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = LocalBackend()

    private val session = CoroutineScope(Dispatchers.Default)
    private var started: ComponentTestApp? = null

    @After
    fun tearDown() {
        session.cancel()
        started?.component?.pusherConfigActionsProvider?.get()?.teardown()
        backend.close()
    }

    @Test
    fun pickupDestinationAndRequestLeadToTheBookedTripsBoardingCard() = withoutUncaughtExceptions {
        backend.hamburgWithPayingCustomer()
        backend.paymentMethods.methods += PaymentMethod(
            token = "pm-2",
            creditCard = PaymentMethod.CreditCard(last4Digits = "5577", cardType = PaymentMethod.CreditCard.CreditCardType.MASTER_CARD),
            useFor = listOf(PaymentMethod.Usage.TRIP_BOOKING),
        )
        val validity = Coupon.Validity(
            period = Coupon.Validity.Period(LocalDateTime(2020, 1, 1, 0, 0), LocalDateTime(2099, 1, 1, 0, 0)), usages_max = 1,
            any_service_area = Coupon.Validity.AnyServiceArea(), any_passenger_count = Coupon.Validity.AnyPassengerCount(),
        )
        backend.coupons.assigned += Coupon(id = "c1", code = "WELCOME10", relative_discount = Coupon.RelativeDiscount("0.10"), validity = validity)
        backend.coupons.held += Coupon(id = "c2", code = "HAMBURG20", relative_discount = Coupon.RelativeDiscount("0.20"), validity = validity)
        backend.coupons.held += Coupon(
            id = "c3", code = "FIVEOFF", absolute_discount = Coupon.AbsoluteDiscount(CouponMoney("5.00", "EUR")), validity = validity,
        )
        backend.start()
        val component = ApplicationProvider.getApplicationContext<ComponentTestApp>().also { started = it }.component
            .apply { startTripSession(session) }
        val activity = launchMainActivity()
        val states = component.zenteVanStateRepositoryProvider.get()
        val trip = component.tripPreferencesRepositoryProvider.get()

        // The pickup: the service area's default, looked up and confirmed.
        waitFor { trip.originSelectionState.value is LocationSelection.Selected }
        click("Confirm pickup")
        waitFor { states.zenteVanState.value == ZenteVanState.AddressSelection.Destination }

        // The destination: searched and confirmed.
        val scene = activity.sheetChild<AddressSelectionFragment>()
        click("Destination")
        val dialog = await { scene.childFragmentManager.findFragmentByTag("ADDRESS_LOOKUP_DIALOG") as? DialogFragment }
        val input = dialog.requireView().findViewById<EditText>(R.id.addressInput)
        input.setText("Airp")
        waitFor { (dialog.requireView().findViewById<RecyclerView>(R.id.searchResults).adapter?.itemCount ?: 0) > 0 }
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { trip.destinationSelectionState.value is LocationSelection.Selected }
        click("Confirm destination")

        // The preferences: the sheet shows its passengers module for the chosen trip; two adults and
        // two children are counted on its steppers and a child seat is added.
        waitFor { states.zenteVanState.value == ZenteVanState.Preferences }
        activity.sheetChild<QuaraDexSheetFragment>()
        compose.waitUntil(60_000) { compose.onAllNodesWithText("Adults").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(LocationSelection.LocationSource.AddressLookup, trip.destinationSelectionState.value.source)
        tapPlus("Adults")
        waitFor { trip.preferences.value.adults == 2 }
        repeat(2) { tapPlus("Children") }
        waitFor { trip.preferences.value.children == 2 }
        compose.waitUntil(60_000) { compose.onAllNodesWithContentDescription("Child seat").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Child seat").assertIsDisplayed().performClick()
        waitFor { trip.preferences.value.hasEvteZo }
        compose.waitForIdle()
        activity.writePng("trip-preferences.png")

        // The request: the local backend's offers are listed, the first one selected.
        click("Request trip")
        waitFor { states.zenteVanState.value == ZenteVanState.Order }
        activity.sheetChild<RalviToFragment>()
        val bookings = component.bookingRepositoryProvider.get()
        val offers = await { bookings.getRequestTripInfo().value?.takeIf { it.selectedOffer != null } }
        assertEquals(offers.offers.first(), offers.selectedOffer)
        val seats = backend.booking.tripRequests.getValue(offers.tripRequest.tripId).seat_info!!
        assertEquals(listOf(2, 2, 4, 1), listOf(seats.adults, seats.children, seats.seats, seats.child_seats))

        // The payment row: the payment data opens to choose the trip's method, and the chosen one
        // comes back to the order.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        activity.sheetChild<RalmeRenFragment>().requireView().findViewById<View>(R.id.paymentMethodSelectionRoot).performClick()
        val paymentData = await { host.childFragmentManager.primaryNavigationFragment as? PaymentDataFragment }
        assertEquals(PaymentDataMode.Select(PaymentMethodUsage.ZalroNor), paymentData.viewModel.mode)
        val card = activity.getString(R.string.paymentData_paymentMethods_cardNumber_long, "77")
        val list = paymentData.requireView().findViewById<RecyclerView>(R.id.items)
        await { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { card in texts(it) } }.performClick()
        waitFor { backend.paymentMethods.defaultToken == "pm-2" }
        activity.onBackPressedDispatcher.onBackPressed()
        val chosen = activity.getString(R.string.paymentMethodSelection_usableCard_numberFormat, "77")
        waitFor { activity.sheetChild<RalmeRenFragment>().view?.let { chosen in texts(it) } == true }

        // The coupon row: in the coupon selection the codes entered join the assigned coupon, the last
        // one chosen; a card tapped is then the only one switched on, and once the selection is left
        // its coupon reduces the order's price; its switch tapped again chooses none.
        val coupons = {
            await { activity.sheetChild<AddCouponFragment>().view?.innerButton()?.takeIf { it.isShown && it.isEnabled } }.performClick()
            await { activity.findViewById<RecyclerView>(R.id.couponList)?.takeIf { couponCards(it).isNotEmpty() } }
        }
        val leave = { price: String ->
            activity.onBackPressedDispatcher.onBackPressed()
            waitFor { activity.sheetChild<RalmeRenFragment>().view?.findViewById<TextView>(R.id.title)?.text == price }
        }
        var cards = coupons()
        for (code in listOf("hamburg20", "fiveoff")) {
            val entry = await { cards.scrollToPosition(cards.adapter!!.itemCount - 1); (0 until cards.childCount).firstNotNullOfOrNull { cards.getChildAt(it) as? RedeemCodeView } }
            entry.clickTapOverlay()
            entry.findViewById<EditText>(R.id.codeInput).run { setText(code); onEditorAction(EditorInfo.IME_ACTION_DONE) }
            waitFor { switchedOn(cards) == listOf(code.uppercase()) }
        }
        for (code in listOf("WELCOME10", "HAMBURG20")) {
            tapCard(cards, code) { it.binding.header }
            waitFor { switchedOn(cards) == listOf(code) }
        }
        activity.writePng("coupon-selection.png")
        leave("€27.35")
        cards = coupons()
        tapCard(cards, "FIVEOFF") { it.binding.header }
        waitFor { switchedOn(cards) == listOf("FIVEOFF") }
        leave("€29.19")
        cards = coupons()
        tapCard(cards, "FIVEOFF") { it.binding.selectButton }
        waitFor { switchedOn(cards).isEmpty() }
        leave("€34.19")

        // The order: the trip payment is initiated with the chosen method and the selected offer ordered.
        val button = activity.sheetChild<RalmeRenFragment>().requireView().findViewById<View>(R.id.primaryButton)
        waitFor { button.isEnabled }
        button.innerButton()!!.performClick()
        val tripId = offers.tripRequest.tripId
        waitFor { backend.booking.orders[tripId] != null }
        assertEquals(offers.selectedOffer!!.id, backend.booking.orders.getValue(tripId).offer.id)
        val selection = backend.tripPayment.initiated.getValue(tripId).payment_method_selection!!
        assertEquals("pm-2", PaymentMethodSelection.ADAPTER.decode(selection.value).tokenizedPaymentMethodSelection?.token)
        // Until the ordered trip's info arrives, the offer list and order step count as busy.
        waitFor { states.bottomSheetExpanded.value }

        // The trip backend commits the booked trip: the sheet shows its boarding card.
        val committed = airportTrip(ExecutionStatus.EXECUTION_STATUS_COMMITTED).copy(trip_id = tripId)
        backend.storedMessages.publish(tripInfoMessage(1, committed.encodeByteString()))
        component.pollStoredMessages(500L)
        waitFor { states.zenteVanState.value == ZenteVanState.BoardingPass.BeforePickup }
        waitFor { !states.bottomSheetExpanded.value }
        activity.sheetChild<BoardingAuthenticationFragment>()
        activity.finish()
        compose.waitForIdle()
    }

    private fun couponCards(list: RecyclerView) = (0 until list.childCount).mapNotNull { list.getChildAt(it) as? CouponView }

    /** Taps [part] of [code]'s card as a finger does, once the list has scrolled it fully into view. */
    private fun tapCard(list: RecyclerView, code: String, part: (CouponView) -> View) {
        list.scrollToPosition(listOf("WELCOME10", "HAMBURG20", "FIVEOFF").indexOf(code))
        await { couponCards(list).firstOrNull { it.binding.code.text == code }?.let(part)?.takeIf { Rect().let { r -> it.getGlobalVisibleRect(r) && r.height() == it.height } } }.tap()
    }

    /** The codes of the coupon cards whose switch is on. */
    private fun switchedOn(list: RecyclerView) = couponCards(list).filter { it.binding.selectButton.isChecked }.map { it.binding.code.text.toString() }

    /** Taps the plus button of the stepper whose row [label] names, where it is drawn. */
    private fun tapPlus(label: String) {
        val row = compose.onNodeWithText(label).assertIsDisplayed().fetchSemanticsNode()
        val nodes = row.parent!!.children
        val plus = nodes.drop(nodes.indexOfFirst { it.id == row.id }).filter { SemanticsActions.OnClick in it.config }[1]
        compose.onNode(SemanticsMatcher("plus of $label") { it.id == plus.id }).assertIsDisplayed().performClick()
        compose.waitForIdle()
    }

    private fun click(text: String) {
        compose.waitUntil(60_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(text).performClick()
        compose.waitForIdle()
    }
}
