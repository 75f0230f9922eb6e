/*
 * Drives the main activity under Robolectric against a local backend. Each test launches the
 * activity, takes the trip sheet's alerts fragment, publishes trip messages to the backend's
 * stored messages and polls them into the app's component. It then waits for the dialog under the
 * tag for that case and clicks one of its buttons. The answer is checked through the component's
 * cache store, where the trip id appears, or through the activity's next started intent. The
 * component is reached through app, which only addAlerts sets, so addAlerts must run before any
 * app!! use.
 */
package io.jallalio.neptune.feature.trip.flow.alerts.scene

import android.content.Intent
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import io.jallalio.neptune.scene.MainActivity
import app.di.ComponentTestApp
import app.config.ConfigImpl
import app.valtezo.ZalroNorFlags
import backend.BookingEndpoints
import backend.LocalBackend
import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.contract.model.NamedLocation
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.RequestTripResult
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import io.jallalio.neptune.shared.trip.flow.model.model.SeatInfo
import io.jallalio.protos.trip.bookingparameters.http.v2.VehicleGroup
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import io.jallalio.neptune.R
import io.jallalio.protos.belterix.tripinfo.pusher.v1.ExecutionStatus
import io.jallalio.protos.belterix.tripinfo.pusher.v1.TimeRange
import io.jallalio.protos.common.envelope.v1.Envelope
import io.jallalio.protos.trip.fees.pusher.v1.Money
import io.jallalio.protos.trip.fees.pusher.v1.NoShowFeeInfo
import io.jallalio.protos.trip.fees.pusher.v1.TripFeeInfo
import io.jallalio.protos.tripexecution.pusher.publish.v4.Publish
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.airportTrip
import testing.launchMainActivity
import testing.pollStoredMessages
import testing.sheetChild
import testing.texts
import testing.tripInfoMessage
import testing.waitFor
import strings.TripAlertStringKeys
import tripinfo.TripEvents

/**
 * On the main screen: the trip sheet's own headless alerts fragment turns the trip the pusher
 * publishes into the alert dialog, and the customer's answer acknowledges the alert for that trip; a
 * lower price of the requested trip is announced too.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class TripAlertsScreenTest {

    /**
     * Started at construction, so the backend runs before a test launches the activity. JUnit
     * makes a fresh instance for each test, so each test gets its own backend, which tearDown
     * closes.
     */
    private val backend = LocalBackend().apply { start() }
    /**
     * Null until addAlerts reads it from the activity. tearDown uses safe calls, so a test that
     * stops before then still closes the backend.
     */
    private var app: ComponentTestApp? = null

    @After
    fun tearDown() {
        // Tears down the component's pusher configuration before the backend closes. This is
        // skipped when app was never set.
        app?.component?.pusherConfigActionsProvider?.get()?.teardown()
        backend.close()
    }

    @Test
    fun rejectedTripShowsTheAlternativesUntilAcknowledged() {
        val activity = launchMainActivity()
        val alerts = addAlerts(activity)
        // Sequence number 1 with a rejected airport trip. The waits below expect the id trip-1 for
        // it.
        backend.storedMessages.publish(tripInfoMessage(1, airportTrip(ExecutionStatus.EXECUTION_STATUS_REJECTED).encodeByteString()))
        // Pulls the published message into the app's component. Without this the alerts fragment
        // has no trip to react to.
        app!!.component.pollStoredMessages(500L)

        // A rejected trip that is not prebooked uses the ad-hoc tag; the prebooked test below
        // expects a different tag.
        val dialog = waitForDialog(alerts, TRIP_REJECTION_AD_HOC_DIALOG)
        assertTrue(texts(dialog.requireView()).containsAll(listOf("We could not find a vehicle for you", "Take public transport")))
        // This dialog acknowledges through okButton. The waits then check the cache entry first
        // and the dismissal second.
        dialog.requireView().findViewById<Button>(R.id.okButton).performClick()

        // The acknowledgement shows as trip-1 in the cache's set of trips canceled by the backend.
        waitFor { "trip-1" in canceledByBackend() }
        // Dismissal is seen as the tag being gone from the alerts fragment's child fragment
        // manager.
        waitFor { alerts.childFragmentManager.findFragmentByTag(TRIP_REJECTION_AD_HOC_DIALOG) == null }
    }

    @Test
    fun rejectedPrebookingNamesItsDepartureUntilAcknowledged() {
        val activity = launchMainActivity()
        val alerts = addAlerts(activity)
        // The same rejected trip with only is_prebooked set, which selects the prebooked dialog
        // instead of the ad-hoc one.
        val prebooked = airportTrip(ExecutionStatus.EXECUTION_STATUS_REJECTED).copy(is_prebooked = true)
        backend.storedMessages.publish(tripInfoMessage(1, prebooked.encodeByteString()))
        app!!.component.pollStoredMessages(500L)

        val dialog = waitForDialog(alerts, TRIP_REJECTION_PREBOOKED_DIALOG)
        // The regex accepts either day word and any time, so the check does not depend on when the
        // trip runs.
        assertTrue(texts(dialog.requireView()).any { Regex("Your trip (today|tomorrow) at .+ was cancelled").matches(it) })
        // Each alternative's title stands above its description.
        assertTrue(texts(dialog.requireView()).windowed(2).contains(listOf("Fleet", "Our fleet was fully booked at that time.")))
        // The prebooked dialog acknowledges through confirmButton, not okButton.
        dialog.requireView().findViewById<Button>(R.id.confirmButton).performClick()

        waitFor { "trip-1" in canceledByBackend() }
    }

    @Test
    fun laterArrivalThanOfferedIsAnnouncedUntilAcknowledged() {
        val activity = launchMainActivity()
        val alerts = addAlerts(activity)
        // A committed trip whose offered delivery range lies 600 seconds before its delivery range
        // on both ends. For example, delivery 10:10–10:20 gives an offer of 10:00–10:10, so
        // arrival is later than offered.
        val trip = airportTrip(ExecutionStatus.EXECUTION_STATUS_COMMITTED).let {
            // The !! calls rely on airportTrip filling delivery_time_range and both of its ends.
            val delivery = it.delivery_time_range!!
            it.copy(offered_delivery_time_range = TimeRange(delivery.start!!.minusSeconds(600), delivery.end!!.minusSeconds(600)))
        }
        backend.storedMessages.publish(tripInfoMessage(1, trip.encodeByteString()))
        app!!.component.pollStoredMessages(500L)

        val dialog = waitForDialog(alerts, DELIVERY_TIME_RANGE_UPDATE_DIALOG)
        assertTrue(texts(dialog.requireView()).containsAll(listOf("Your arrival time has changed", "OK")))
        dialog.requireView().findViewById<Button>(R.id.confirmButton).performClick()

        // This alert's acknowledgement goes to its own cache key, not to the set of backend
        // cancellations.
        waitFor { "trip-1" in app!!.component.cacheStoreProvider.get().observeValues(TripAlertStringKeys.deliveryTimeRangeAnnounce).value }
    }

    @Test
    fun noShowWithAFeeNamesItAndItsHelpOpensTheHelpPage() {
        val activity = launchMainActivity()
        val alerts = addAlerts(activity)
        backend.storedMessages.publish(tripInfoMessage(1, airportTrip(ExecutionStatus.EXECUTION_STATUS_NO_SHOW).encodeByteString()))
        // A fee for the same trip-1, basic variant, 5.00 EUR. The dialog must show the 5.00.
        val fee = TripFeeInfo(trip_id = "trip-1", no_show_fee_info = NoShowFeeInfo(basic = NoShowFeeInfo.BasicVariant(Money("5.00", "EUR"))))
        // Published as a raw Publish with its own namespace and schema; the fee is wrapped in an
        // Envelope, and both are encoded to bytes.
        backend.storedMessages.publish(Publish(
            namespace = "trip-fee-info", producer_id = "trip-fee-judge", schema = "trip-fee-info",
            correlation_id = "f1", seq_nr = 1, payload = Envelope(payload = fee.encodeByteString()).encodeByteString(),
        ))
        // Polled once after both messages, so the trip and its fee arrive in the same poll.
        app!!.component.pollStoredMessages(500L)

        // The basic fee variant selects the basic no-show dialog.
        val dialog = waitForDialog(alerts, CUSTOMER_NOT_SHOWN_DIALOG_BASIC)
        assertTrue(texts(dialog.requireView()).any { "5.00" in it })
        // Help both acknowledges the no-show, shown by trip-1 in the cancellation set, and starts
        // an activity with the help page as its data.
        dialog.requireView().findViewById<Button>(R.id.helpButton).performClick()

        waitFor { "trip-1" in canceledByBackend() }
        val opened = waitForStarted(activity)
        assertEquals("https://help.neptune.example/no-show-fee", opened.dataString)
    }

    @Test
    fun aLowerPriceOfTheRequestedTripIsAnnounced() {
        // A rectangle of latitudes 53.5–53.7 and longitudes 9.9–10.1. It holds both requested
        // points, 53.55/9.99 and 53.63/9.99.
        backend.booking.areas += BookingEndpoints.Area("hamburg", listOf(53.5 to 9.9, 53.7 to 9.9, 53.7 to 10.1, 53.5 to 10.1))
        // A six-seat vehicle group serving that area, so the requests below can be booked.
        backend.booking.vehicleGroups += VehicleGroup(id = "van", seats = 6, service_areas = listOf("hamburg"))
        val activity = launchMainActivity()
        val alerts = addAlerts(activity)
        // Safe because addAlerts has set app on the line before.
        val component = app!!.component
        // The booking experiment's variant, as the debug menu's offer settings switch it.
        (component.configProviderProvider.get() as ConfigImpl)
            .writeSlot(ZalroNorFlags.lowPriceNotificationVariant, ZalroNorFlags.LowPriceNotificationVariant.Dialog, true)
        // A lambda, so the same route can be requested twice. runBlocking waits for the suspending
        // call, and the cast fails the test unless the result is Success.
        val request = {
            runBlocking {
                component.requestTripUseCase().requestTrip(
                    NamedLocation(Location(53.55, 9.99), "Jungfernstieg"), NamedLocation(Location(53.63, 9.99), "Airport"),
                    SeatInfo(1, 0, 1, 0, 0, 0), extendedWalkingTime = false,
                ) as RequestTripResult.Success
            }
        }
        // The first request supplies the trip id that the backend's price change targets.
        val trip = request().tripRequest.tripId
        // Set after the first request, before the price change and the second request.
        component.zenteVanStateRepositoryProvider.get().setZenteVanState(ZenteVanState.Order)

        // The dialog below must read 20% cheaper, which matches 0.8 as the factor: 1 − 0.8 = 0.2.
        backend.booking.changePrice(trip, BigDecimal("0.8"))
        // The repeated request sees the changed price. Its result is not needed, only the dialog
        // it causes.
        request()

        val dialog = waitForDialog(alerts, TRIP_LOW_PRICE_NOTIFICATION_DIALOG)
        assertTrue(texts(dialog.requireView()).contains("Your trip is 20% cheaper"))
    }

    /**
     * Also sets app as a side effect, which tearDown and the app!! calls depend on.
     */
    private fun addAlerts(activity: MainActivity): TripAlertsFragment {
        app = activity.application as ComponentTestApp
        // The trip sheet keeps its headless alerts fragment.
        return activity.sheetChild<TripAlertsFragment>()
    }

    /**
     * Waits until the fragment under tag exists and has a view, because callers read texts and
     * buttons through requireView(). The lambda keeps its last lookup, and the !! returns that,
     * relying on waitFor returning only after the condition held.
     */
    private fun waitForDialog(alerts: TripAlertsFragment, tag: String): DialogFragment {
        var dialog: DialogFragment? = null
        waitFor { dialog = alerts.childFragmentManager.findFragmentByTag(tag) as DialogFragment?; dialog?.view != null }
        return dialog!!
    }

    /**
     * nextStartedActivity takes the intent off the shadow's queue, so a second call would see only
     * a later start.
     */
    private fun waitForStarted(activity: FragmentActivity): Intent {
        var intent: Intent? = null
        waitFor { intent = shadowOf(activity).nextStartedActivity; intent != null }
        return intent!!
    }

    /**
     * Read fresh on each call, so a waitFor around it sees the cache's later values.
     */
    private fun canceledByBackend() =
        app!!.component.cacheStoreProvider.get().observeValues(TripEvents.tripsCanceledByBackend).value
}
