package testing

import app.di.SingletonComponentImpl
import backend.BookingEndpoints
import backend.GeocodingEndpoints
import backend.LocalBackend
import backend.PlacesEndpoints
import io.jallalio.protos.customer.http.v2.CustomerProfile
import io.jallalio.protos.payment.paymentmethods.http.v1.PaymentMethod
import io.jallalio.protos.sam2.http.v1.Area
import io.jallalio.protos.sam2.http.v1.ChildAge
import io.jallalio.protos.sam2.http.v1.LocationAttributes
import io.jallalio.protos.sam2.http.v1.ServiceArea
import io.jallalio.protos.sam2.http.v1.ServiceParameters
import io.jallalio.protos.trip.bookingparameters.http.v2.VehicleGroup
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import io.jallalio.protos.sam2.http.v1.Location as PbLocation

/**
 * Hamburg's service area (bookable up to [bookableNorth]° north) with a six-seat van that has a child
 * seat, a street at its default location, the airport and a customer who pays by card.
 */
fun LocalBackend.hamburgWithPayingCustomer(bookableNorth: Double = 53.7) {
    serviceAreas.areas += ServiceArea(
        id = "hamburg", uuid = "hamburg", valid_from = Instant.now().minus(Duration.ofDays(1)),
        location_attributes = LocationAttributes(
            area = Area(geometry = """{"type":"Polygon","coordinates":[[[9.9,53.5],[10.1,53.5],[10.1,53.7],[9.9,53.7],[9.9,53.5]]]}"""),
            top_left = PbLocation(53.7, 9.9), bottom_right = PbLocation(53.5, 10.1), default_location = PbLocation(53.55, 9.99),
        ),
        service_parameters = ServiceParameters(max_seats = 6), child_age = ChildAge(min = 0, max = 14),
    )
    booking.areas += BookingEndpoints.Area("hamburg", listOf(53.5 to 9.9, bookableNorth to 9.9, bookableNorth to 10.1, 53.5 to 10.1))
    booking.vehicleGroups += VehicleGroup(id = "van", seats = 6, child_seats = 1, service_areas = listOf("hamburg"))
    geocoding.places += GeocodingEndpoints.Place(53.55, 9.99, "Jungfernstieg 1", "20354", "Hamburg")
    places.places += PlacesEndpoints.Place("ham", "Airport", "Flughafenstrasse 1", "22335", "Hamburg", 53.63, 9.99)
    customerProfile.profile = CustomerProfile(id = "c-1", firstName = "Ada", email = "ada@example.org")
    paymentMethods.methods += PaymentMethod(
        token = "pm-1",
        creditCard = PaymentMethod.CreditCard(last4Digits = "4242", cardType = PaymentMethod.CreditCard.CreditCardType.VISA),
        useFor = listOf(PaymentMethod.Usage.TRIP_BOOKING),
    )
    paymentMethods.defaultToken = "pm-1"
}

/**
 * The signed-in start as the trip sheet needs it: the customer signed in, the service areas and the
 * profile loaded (the trip request's params wait for the profile's walking time), and the session's
 * trip-flow work (ZenteVanLifecycleManagerImpl collects it) running in [session].
 */
fun SingletonComponentImpl.startTripSession(session: CoroutineScope) {
    signIn()
    val serviceAreas = serviceAreaCacheProvider.get().also { it.refresh() }
    waitFor { serviceAreas.getServiceAreasState().value.isNotEmpty() }
    customerProfileRepositoryProvider.get().downloadProfile().blockingGet()
    zenteVanSessionFlows().forEach { it.launchIn(session) }
}
