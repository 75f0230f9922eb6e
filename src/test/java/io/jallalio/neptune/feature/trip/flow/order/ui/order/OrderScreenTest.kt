/*
 * Checks the order button of RalmeRenFragment against the local backend: the first trip request is
 * paid for and ordered, and a second request made while that trip is active ends in the
 * active-trip dialog with no second order. The backend is given a service area, a van and a
 * default payment method before it starts, and the price-reduction flow runs in the session scope
 * the whole time. requestAndOrder runs one request, offer selection and button tap, and returns
 * the trip info with its selected offer, which the test checks against the backend's orders and
 * payment initiations.
 */
package io.jallalio.neptune.feature.trip.flow.order.ui.order

import android.view.View
import androidx.fragment.app.commitNow
import app.di.ComponentTestApp
import backend.BookingEndpoints
import backend.LocalBackend
import io.jallalio.neptune.R
import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.contract.model.NamedLocation
import io.jallalio.neptune.scene.MainActivity
import io.jallalio.neptune.shared.trip.flow.booking.client.model.RequestTripInfo
import io.jallalio.neptune.shared.trip.flow.model.model.SeatInfo
import io.jallalio.protos.payment.paymentmethods.http.v1.PaymentMethod
import io.jallalio.protos.trip.bookingparameters.http.v2.VehicleGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.await
import testing.innerButton
import testing.launchMainActivity
import testing.waitFor
import trip.activedialog.ActiveTripDialog
import trip.config.TripConstants

/**
 * The order step on the main screen (`RalmeRenFragment`, the trip sheet's Order state): the
 * button initiates the trip payment at the local backend and then orders the selected offer; an
 * order while a trip is active shows the active-trip dialog instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class OrderScreenTest {

    /**
     * Not started here: the test first adds areas, vehicle groups and payment methods, then calls
     * start().
     */
    private val backend = LocalBackend()
    /**
     * The scope the price-reduction flow is collected in; tearDown cancels it so that the
     * collection does not go on after the test.
     */
    private val session = CoroutineScope(Dispatchers.Default)

    @After
    fun tearDown() {
        // The flow's collection is cancelled before the backend it talks to is closed.
        session.cancel()
        backend.close()
    }

    @Test
    fun theOrderButtonPaysAndOrdersTheOfferAndASecondTripShowsTheActiveOne() {
        // A rectangle spanning latitudes 53.5–53.7 and longitudes 9.9–10.1; both trip endpoints,
        // (53.55, 9.99) and (53.63, 9.99), lie inside it.
        backend.booking.areas += BookingEndpoints.Area("hamburg", listOf(53.5 to 9.9, 53.7 to 9.9, 53.7 to 10.1, 53.5 to 10.1))
        // The van serves the "hamburg" area added above, and its 6 seats leave room for the seats
        // requested in requestAndOrder.
        backend.booking.vehicleGroups += VehicleGroup(id = "van", seats = 6, service_areas = listOf("hamburg"))
        // The only payment method, allowed for trip booking and also set as the default below.
        backend.paymentMethods.methods += PaymentMethod(
            token = "pm-1",
            creditCard = PaymentMethod.CreditCard(last4Digits = "4242", cardType = PaymentMethod.CreditCard.CreditCardType.VISA),
            useFor = listOf(PaymentMethod.Usage.TRIP_BOOKING),
        )
        backend.paymentMethods.defaultToken = "pm-1"
        // Started only after all of the backend data has been set up.
        backend.start()
        val activity = launchMainActivity()
        val component = (activity.application as ComponentTestApp).component
        // The customer's payment methods as the payment data screen loads them.
        component.paymentMethodsRepositoryProvider.get().setRefreshing(false)
        // The signed-in session's flow of the offers' price reductions (ZenteVanLifecycleManagerImpl runs it).
        app.pricing.offerReductionsFlow(
            component.bookingRepositoryProvider.get(), component.couponChoiceRepository, component.tripPelbeVoServiceProvider.get(),
        ).launchIn(session)
        // Added straight into the activity's content view, so its primaryButton can be found in
        // requireView().
        val order = RalmeRenFragment()
        activity.supportFragmentManager.commitNow { add(android.R.id.content, order) }

        val first = requestAndOrder(activity, order)
        // The order is stored under the trip id of the returned request info.
        waitFor { backend.booking.orders[first.tripRequest.tripId] != null }
        // The backend ordered exactly the offer the app had selected.
        assertEquals(first.selectedOffer!!.id, backend.booking.orders.getValue(first.tripRequest.tripId).offer.id)
        // single() also requires that exactly one trip payment has been initiated by this point,
        // and that it belongs to the first trip.
        assertEquals(first.tripRequest.tripId, backend.tripPayment.initiated.values.single().trip_id)

        val second = requestAndOrder(activity, order)
        // The dialog is attached to the order fragment's own child fragment manager under this
        // tag.
        waitFor { order.childFragmentManager.findFragmentByTag("ACTIVE_TRIP_DIALOG") is ActiveTripDialog }
        // The second trip has no order at the backend.
        assertEquals(null, backend.booking.orders[second.tripRequest.tripId])
        // The ordered trip is counted once.
        assertEquals(1, component.userPreferences().getInt(TripConstants.tripOrderedCount, 0))
    }

    /**
     * Requests a Jungfernstieg → Airport trip, waits for request info that differs from what was
     * there before, selects its only offer, taps the order button once it is enabled, and returns
     * the info once it has a selected offer for the same trip request.
     */
    private fun requestAndOrder(activity: MainActivity, order: RalmeRenFragment): RequestTripInfo {
        val component = (activity.application as ComponentTestApp).component
        val bookings = component.bookingRepositoryProvider.get()
        // Kept so that the wait below skips the info left over from an earlier call; on the second
        // call this holds the first trip's info.
        val previous = bookings.getRequestTripInfo().value
        // requestTrip is a suspending call; runBlocking holds the test thread until it returns.
        runBlocking {
            component.requestTripUseCase().requestTrip(
                NamedLocation(Location(53.55, 9.99), "Jungfernstieg"), NamedLocation(Location(53.63, 9.99), "Airport"),
                SeatInfo(1, 0, 1, 0, 0, 0), extendedWalkingTime = false,
            )
        }
        val info = await { bookings.getRequestTripInfo().value?.takeIf { it != previous } }
        // single() throws unless the backend set up above produced exactly one offer.
        bookings.selectOffer(info.offers.single())
        val button = order.requireView().findViewById<View>(R.id.primaryButton)
        // The click is only made once the button is enabled.
        waitFor { button.isEnabled }
        // The tap goes to the button nested inside the primaryButton view.
        button.innerButton()!!.performClick()
        // Matches on the same tripRequest, so info from another request cannot satisfy the wait.
        return await { bookings.getRequestTripInfo().value?.takeIf { it.selectedOffer != null && it.tripRequest == info.tripRequest } }
    }
}
