/*
 * Tests the trip request view model against an in-process backend. requestModel seeds a Hamburg
 * service area, a matching booking area and one six-seat van, then starts the backend. It builds
 * the component, signs in and refreshes the service area cache. Last, it writes passengers,
 * origin, destination and a customer profile into the repositories before creating the view model.
 * Each test waits for the RequestTripAction view state before acting. It then checks the shared
 * trip flow state and the trip requests the backend stored.
 */
package io.jallalio.neptune.feature.trip.flow.request.scene.request

import androidx.test.core.app.ApplicationProvider
import androidx.core.os.bundleOf
import app.booking.TripPreferences
import app.di.SingletonComponentImpl
import app.popup3.EmoPopupFragment
import app.util3.Optional
import backend.BookingEndpoints
import backend.LocalBackend
import dagger.hilt.android.internal.modules.ApplicationContextModule
import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.contract.model.NamedLocation
import io.jallalio.neptune.feature.customer.model.CustomerProfile
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import io.jallalio.protos.sam2.http.v1.Area
import io.jallalio.protos.sam2.http.v1.ChildAge
import io.jallalio.protos.sam2.http.v1.LocationAttributes
import io.jallalio.protos.sam2.http.v1.ServiceArea
import io.jallalio.protos.sam2.http.v1.ServiceParameters
import io.jallalio.protos.trip.bookingparameters.http.v2.VehicleGroup
import java.time.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.await
import testing.viewModel
import testing.signIn

/**
 * Through the trip request's view model (made by the app's view-model component): once route
 * and passengers are chosen the request is possible; requesting asks the local backend for offers
 * and moves the trip flow on to the order step.
 */
@RunWith(RobolectricTestRunner::class)
class TripRequestViewModelTest {

    private val backend = LocalBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun requestingOffersMovesOnToTheOrder() {
        val (component, model) = requestModel()

        // Requesting is only possible in this state; await keeps polling until the cast succeeds.
        await { model.viewState.value as? TripRequestViewModel.ViewState.RequestTripAction }
        model.startTripRequest()

        // The order step is read from the shared ZenteVanState repository, not from the view
        // model.
        await { component.zenteVanStateRepositoryProvider.get().zenteVanState.value.takeIf { it == ZenteVanState.Order } }
        // single() also asserts that exactly one request was stored.
        assertEquals("Airport", backend.booking.tripRequests.values.single().destination?.primary_address)
    }

    @Test
    fun childrenWithoutAnAdultAreRequestedOnlyOnceTheConsentIsGiven() {
        // Zero adults with one child is the case that needs the consent dialog's answer before
        // requesting.
        val (component, model) = requestModel(TripPreferences(adults = 0, children = 1))
        await { model.viewState.value as? TripRequestViewModel.ViewState.RequestTripAction }

        model.onChildrenConsentResult(bundleOf("result" to EmoPopupFragment.EmoPopupResult.Canceled))
        // A cancelled consent stores no request.
        assertEquals(0, backend.booking.tripRequests.size)
        model.onChildrenConsentResult(bundleOf("result" to EmoPopupFragment.EmoPopupResult.PrimaryButtonPressed))

        await { component.zenteVanStateRepositoryProvider.get().zenteVanState.value.takeIf { it == ZenteVanState.Order } }
        // The child count from the preferences reaches the request's seat info.
        assertEquals(1, backend.booking.tripRequests.values.single().seat_info?.children)
    }

    private fun requestModel(seats: TripPreferences = TripPreferences()): Pair<SingletonComponentImpl, TripRequestViewModel> {
        // The same point fills all three corner fields. The GeoJSON polygon lists longitude first:
        // a rectangle from 9.9 to 10.1 east and 53.5 to 53.7 north. Origin (53.55, 9.99) and
        // destination (53.63, 9.99) both lie inside it.
        val corner = io.jallalio.protos.sam2.http.v1.Location(53.5, 9.9)
        backend.serviceAreas.areas += ServiceArea(
            id = "hamburg", uuid = "hamburg", valid_from = Instant.EPOCH,
            location_attributes = LocationAttributes(
                area = Area(geometry = """{"type":"Polygon","coordinates":[[[9.9,53.5],[10.1,53.5],[10.1,53.7],[9.9,53.7],[9.9,53.5]]]}"""),
                top_left = corner, bottom_right = corner, default_location = corner,
            ),
            service_parameters = ServiceParameters(max_seats = 6), child_age = ChildAge(min = 0, max = 14),
        )
        // The booking area is the same rectangle given as latitude-to-longitude pairs.
        backend.booking.areas += BookingEndpoints.Area("hamburg", listOf(53.5 to 9.9, 53.7 to 9.9, 53.7 to 10.1, 53.5 to 10.1))
        backend.booking.vehicleGroups += VehicleGroup(id = "van", seats = 6, service_areas = listOf("hamburg"))
        // Started only after every area and vehicle group is seeded.
        backend.start()
        val component = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext())).apply { signIn() }
        // Loads the service areas seeded above into the app's cache.
        component.serviceAreaCacheProvider.get().refresh()
        val preferences = component.tripPreferencesRepositoryProvider.get()
        // Passenger counts are written before the view model exists, so it reads them at creation.
        preferences.update(seats)
        preferences.getOriginFlow().value = NamedLocation(Location(53.55, 9.99), "Jungfernstieg")
        preferences.getDestinationFlow().value = NamedLocation(Location(53.63, 9.99), "Airport")
        // The profile is pushed through the repository's update stream.
        component.customerProfileRepositoryProvider.get().getProfileUpdates().onNext(Optional(CustomerProfile(email = "a@b.example")))
        // Created last, after the repositories hold route, passengers and profile.
        return component to component.viewModel<TripRequestViewModel>()
    }
}
