/*
 * Starts a trip request against the local backend, then adds RalviToFragment to the main activity
 * and reads the offer rows back from its classic and express containers. It checks that the single
 * regular offer is selected by default, that a click on infoText selects the express offer, and
 * that a tap on the selected express row opens the offer details dialog, whose Compose text is
 * checked through the compose rule. The repository's request info is the shared state that both
 * the list and the test read.
 */
package io.jallalio.neptune.feature.trip.flow.order.ui.ralvito

import android.view.ViewGroup
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.fragment.app.commitNow
import app.di.ComponentTestApp
import app.offerdetails.OfferDetailsFragment
import backend.BookingEndpoints
import backend.LocalBackend
import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.contract.model.NamedLocation
import io.jallalio.neptune.shared.trip.flow.model.model.SeatInfo
import io.jallalio.protos.trip.bookingparameters.http.v2.VehicleGroup
import kotlinx.coroutines.runBlocking
import offerlist.AdapterItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.await
import testing.launchMainActivity
import testing.texts
import testing.waitFor

/**
 * The old offer list as the trip sheet shows it while the new list is off (`RalviToFragment` on the
 * main screen): the offers the local backend made for a trip request are listed under their tabs; the
 * express tab selects the express offer, and a tap on the selected offer opens the offer details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class RalviToFragmentTest {

    /**
     * An empty rule sets no content of its own; it only lets the test find and wait on the Compose
     * UI the offer details dialog renders.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Not started here: the test adds the area and vehicle group first, then calls start().
     */
    private val backend = LocalBackend()

    @After
    fun tearDown() {
        backend.close()
    }

    @Test
    fun theOffersOfATripRequestAreShownAndOneIsSelected() {
        // Both trip endpoints fall inside this 53.5–53.7 by 9.9–10.1 rectangle.
        backend.booking.areas += BookingEndpoints.Area("hamburg", listOf(53.5 to 9.9, 53.7 to 9.9, 53.7 to 10.1, 53.5 to 10.1))
        backend.booking.vehicleGroups += VehicleGroup(id = "van", seats = 6, service_areas = listOf("hamburg"))
        backend.start()
        val activity = launchMainActivity()
        val component = (activity.application as ComponentTestApp).component
        // The request has finished before the list fragment is added.
        runBlocking {
            component.requestTripUseCase().requestTrip(
                NamedLocation(Location(53.55, 9.99), "Jungfernstieg"), NamedLocation(Location(53.63, 9.99), "Airport"),
                SeatInfo(1, 0, 1, 0, 0, 0), extendedWalkingTime = false,
            )
        }
        val list = RalviToFragment()
        activity.supportFragmentManager.commitNow { add(android.R.id.content, list) }

        val bookings = component.bookingRepositoryProvider.get()
        // Waits until the first row has been added to each container.
        val classic = await { list.binding.offersContainer.getChildAt(0) as? AdapterItem }
        val express = await { list.binding.expressOffersContainer.getChildAt(0) as? AdapterItem }
        val offers = bookings.getRequestTripInfo().value!!
        // The classic row holds the single regular offer of the request.
        assertEquals(offers.offers.single(), classic.viewData!!.offer)
        // One text inside the classic row starts with "Drop-off".
        assertTrue(texts(classic).any { it.startsWith("Drop-off") })
        // Both tab labels appear somewhere under the list's root view.
        assertTrue(texts(list.binding.root).containsAll(listOf("Classic", "Express")))
        // By default the classic row is selected, and the repository's selected offer is the
        // regular one.
        waitFor { classic.isSelected && bookings.getRequestTripInfo().value?.selectedOffer == offers.offers.single() }

        // A click on infoText moves the selection to the express offer.
        list.binding.infoText.performClick()
        waitFor { bookings.getRequestTripInfo().value?.selectedOffer == offers.expressOffers.single() }
        // The express row and infoText both end up in the selected state.
        waitFor { express.isSelected && list.binding.infoText.isSelected }

        // The row's content (inside the item's root) takes the tap.
        (express.getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        // The details dialog is attached to the list's child fragment manager under this tag.
        waitFor { list.childFragmentManager.findFragmentByTag("OFFER_DETAILS_DIALOG") is OfferDetailsFragment }
        // Lets Compose finish composing the dialog before the node is looked up.
        compose.waitForIdle()
        compose.onNodeWithText("Offer details").assertExists()
        compose.waitForIdle()
    }
}
