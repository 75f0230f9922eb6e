/*
 * Local backend stand-in (see LocalBackend) for the trip booking API: `GET trip/booking-parameters`
 * (`trip/bookingparameters/ZalroNorParametersApiClient`), `POST trip/offer`, `POST trip/order` and
 * `POST trip/prebooking-cancel` (`app/eltafen/ZalroNorApi`). Not the real backend: it holds service
 * areas (an outline each) and vehicle groups that a test or debug tool adds, computes offers from the
 * route it is sent, and keeps the trip requests, offers and orders it takes. A test changes a
 * requested trip's price (`changePrice`) as it publishes trip events: a price below the tariff comes
 * with the low-price notification the app reads (`low_price`, how far below the tariff it lies).
 */
package backend

import com.squareup.wire.Message
import io.jallalio.protos.trip.bookingparameters.http.v2.GetBookingParametersResult
import io.jallalio.protos.trip.bookingparameters.http.v2.ServiceAreaOutline
import io.jallalio.protos.trip.bookingparameters.http.v2.VehicleGroup
import io.jallalio.protos.trip.zalronor.http.v7.DallaTo
import io.jallalio.protos.trip.zalronor.http.v7.Location
import io.jallalio.protos.trip.zalronor.http.v7.LowPriceNotification
import io.jallalio.protos.trip.zalronor.http.v7.NamedLocation
import io.jallalio.protos.trip.zalronor.http.v7.Offer
import io.jallalio.protos.trip.zalronor.http.v7.OrderTrip
import io.jallalio.protos.trip.zalronor.http.v7.OrderTripError
import io.jallalio.protos.trip.zalronor.http.v7.OrderTripResult
import io.jallalio.protos.trip.zalronor.http.v7.PrebookingCancelTrip
import io.jallalio.protos.trip.zalronor.http.v7.PrebookingCancelTripError
import io.jallalio.protos.trip.zalronor.http.v7.Price
import io.jallalio.protos.trip.zalronor.http.v7.PriceMetadata
import io.jallalio.protos.trip.zalronor.http.v7.RequestTrip
import io.jallalio.protos.trip.zalronor.http.v7.RequestTripError
import io.jallalio.protos.trip.zalronor.http.v7.RequestTripResult
import io.jallalio.protos.trip.zalronor.http.v7.ServiceClass
import io.jallalio.protos.trip.zalronor.http.v7.SignedPrice
import io.jallalio.protos.trip.zalronor.http.v7.StopArea
import io.jallalio.protos.trip.zalronor.http.v7.TimeRange
import io.jallalio.protos.trip.zalronor.http.v7.TripRequest
import java.math.BigDecimal
import java.math.RoundingMode
import java.security.MessageDigest
import java.time.Clock
import java.time.Duration
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class BookingEndpoints(backend: LocalBackend) {

    /** A service area: its outline, closed between the last and first point. */
    data class Area(val uuid: String, val outline: List<Pair<Double, Double>>)

    /** An order as it was taken; prebooked ones can be cancelled until then. */
    data class Order(val tripRequest: TripRequest, val offer: Offer, val prebooked: Boolean)

    val areas: MutableList<Area> = java.util.concurrent.CopyOnWriteArrayList()
    val vehicleGroups: MutableList<VehicleGroup> = java.util.concurrent.CopyOnWriteArrayList()
    var clock: Clock = Clock.systemUTC()

    /** Trip requests and the offers made for them, by trip id. */
    val tripRequests: MutableMap<String, TripRequest> = ConcurrentHashMap()
    val offers: MutableMap<String, List<Offer>> = ConcurrentHashMap()
    /** Orders by trip id; ad hoc orders end only when a test clears them. */
    val orders: MutableMap<String, Order> = ConcurrentHashMap()
    val cancelledPrebookings: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** Price changes by route (origin, destination): the factor on the tariff of its offers. */
    private val priceFactors: MutableMap<Pair<Location?, Location?>, BigDecimal> = ConcurrentHashMap()

    /**
     * Changes a requested trip's price by [factor]: its offers are signed anew at the new price (an
     * order at the old one is refused), and later requests for its route are priced the same.
     */
    fun changePrice(tripId: String, factor: BigDecimal) {
        val request = tripRequests.getValue(tripId)
        val route = request.origin?.location to request.destination?.location
        priceFactors[route] = (priceFactors[route] ?: BigDecimal.ONE) * factor
        offers[tripId] = offers.getValue(tripId).map { offer ->
            val amount = (BigDecimal(offer.signed_price!!.price!!.amount) * factor).setScale(2, RoundingMode.HALF_UP).toPlainString()
            offer.copy(signed_price = offer.signed_price!!.copy(price = Price(amount, "EUR"), signature = sign(offer.id, amount)))
        }
    }

    init {
        backend.route("GET", "trip/booking-parameters") {
            LocalBackend.Response.proto(
                GetBookingParametersResult(
                    vehicle_groups = vehicleGroups.toList(),
                    service_area_outlines = areas.map { area ->
                        ServiceAreaOutline(
                            service_area_uuid = area.uuid,
                            locations = area.outline.map { io.jallalio.protos.trip.bookingparameters.http.v2.Location(it.first, it.second) },
                        )
                    },
                ),
            )
        }
        backend.route("POST", "trip/offer") { request -> offer(request.decode(RequestTrip.ADAPTER)) }
        backend.route("POST", "trip/order") { request -> order(request.decode(OrderTrip.ADAPTER)) }
        backend.route("POST", "trip/prebooking-cancel") { request ->
            val tripId = request.decode(PrebookingCancelTrip.ADAPTER).trip_id
            val order = orders[tripId]
            when {
                order == null -> error(404, PrebookingCancelTripError(PrebookingCancelTripError.Code.CODE_NOT_FOUND, "no order $tripId"))
                !order.prebooked -> error(400, PrebookingCancelTripError(PrebookingCancelTripError.Code.CODE_CANCELLATION_REJECTED, "$tripId is not prebooked"))
                else -> {
                    orders.remove(tripId)
                    cancelledPrebookings.add(tripId)
                    LocalBackend.Response(200)
                }
            }
        }
    }

    private fun offer(trip: RequestTrip): LocalBackend.Response {
        val origin = trip.origin?.location
        val destination = trip.destination?.location
        val seats = trip.seat_info
        if (origin == null || destination == null || seats == null) {
            return requestError(RequestTripError.Code.CODE_GENERAL_ERROR, "origin, destination and seats are required")
        }
        val area = areas.firstOrNull { it.contains(origin) && it.contains(destination) }
            ?: return requestError(RequestTripError.Code.CODE_NOT_WITHIN_SERVICE_AREA, "route leaves the service areas")
        val passengers = seats.adults + seats.children
        val groups = vehicleGroups.filter { area.uuid in it.service_areas }
        if (passengers < 1 || groups.none {
                passengers <= it.seats && seats.child_seats <= it.child_seats &&
                    seats.booster_seats <= it.booster_seats && seats.wheelchairs <= it.wheelchair_seats
            }
        ) {
            return requestError(RequestTripError.Code.CODE_NOT_WITHIN_SEATS_RANGE, "no vehicle seats $passengers")
        }
        val now = clock.instant()
        val selected = trip.selected_departure ?: trip.selected_arrival
        if (selected != null && selected.isBefore(now)) {
            return requestError(RequestTripError.Code.CODE_TOO_EARLY, "selected time is in the past")
        }
        val km = distanceKm(origin, destination)
        // Riding at 30 km/h; pickup within 10 minutes ad hoc, or at the selected time.
        val ride = Duration.ofSeconds((km / 30.0 * 3600).toLong().coerceAtLeast(60))
        val pickup = when {
            trip.selected_departure != null -> trip.selected_departure!!
            trip.selected_arrival != null -> trip.selected_arrival!!.minus(ride)
            else -> now.plus(Duration.ofMinutes(10))
        }
        val tripId = trip.trip_id ?: UUID.randomUUID().toString()
        val tripRequest = TripRequest(
            trip_id = tripId,
            service_area_uuid = area.uuid,
            origin = trip.origin,
            destination = trip.destination,
            seat_info = seats,
            request_time = now,
            extended_walking_time = trip.extended_walking_time,
            selected_departure = trip.selected_departure,
            selected_arrival = trip.selected_arrival,
        )
        // Price: 3.00 plus 1.20 a kilometre, and 50% more for each further passenger; express
        // costs a quarter more and picks up five minutes sooner (ad hoc only).
        val factor = priceFactors[origin to destination] ?: BigDecimal.ONE
        val base = (BigDecimal("3.00") + BigDecimal("1.20") * BigDecimal(km)) *
            (BigDecimal.ONE + BigDecimal("0.5") * BigDecimal(passengers - 1)) * factor
        val made = buildList {
            add(makeOffer(tripId, ServiceClass.SERVICE_CLASS_CLASSIC, base, pickup, ride, trip))
            if (selected == null) {
                add(makeOffer(tripId, ServiceClass.SERVICE_CLASS_EXPRESS, base * BigDecimal("1.25"), pickup.minus(Duration.ofMinutes(5)), ride, trip))
            }
            if (seats.wheelchairs > 0) {
                add(makeOffer(tripId, ServiceClass.SERVICE_CLASS_WHEELCHAIR_ACCESSIBLE, base, pickup, ride, trip))
            }
        }
        tripRequests[tripId] = tripRequest
        offers[tripId] = made
        return LocalBackend.Response.proto(
            RequestTripResult(
                trip_request = tripRequest,
                offers = made.filter { it.service_class == ServiceClass.SERVICE_CLASS_CLASSIC },
                express_offers = made.filter { it.service_class == ServiceClass.SERVICE_CLASS_EXPRESS },
                wheelchair_offers = made.filter { it.service_class == ServiceClass.SERVICE_CLASS_WHEELCHAIR_ACCESSIBLE },
                is_prebooking = selected != null,
                low_price = if (factor < BigDecimal.ONE) {
                    LowPriceNotification(((BigDecimal.ONE - factor) * BigDecimal(100)).setScale(0, RoundingMode.HALF_UP).toInt())
                } else {
                    null
                },
            ),
        )
    }

    private fun makeOffer(
        tripId: String,
        serviceClass: ServiceClass,
        price: BigDecimal,
        pickup: java.time.Instant,
        ride: Duration,
        trip: RequestTrip,
    ): Offer {
        val id = "$tripId-${serviceClass.value}"
        val amount = price.setScale(2, RoundingMode.HALF_UP).toPlainString()
        return Offer(
            id = id,
            pickup_area = stopArea(trip.origin!!),
            delivery_area = stopArea(trip.destination!!),
            pickup_time_range = TimeRange(pickup, pickup.plus(Duration.ofMinutes(5))),
            delivery_time_range = TimeRange(pickup.plus(ride), pickup.plus(ride).plus(Duration.ofMinutes(5))),
            signed_price = SignedPrice(
                price = Price(amount, "EUR"),
                signature = sign(id, amount),
                price_metadata = PriceMetadata(is_default_price = true),
            ),
            service_class = serviceClass,
        )
    }

    private fun order(order: OrderTrip): LocalBackend.Response {
        val tripId = order.trip_request?.trip_id.orEmpty()
        val offer = offers[tripId]?.firstOrNull { it.id == order.offer?.id }
        val amount = order.offer?.signed_price?.price?.amount.orEmpty()
        return when {
            offer == null || order.offer?.signed_price?.signature != sign(offer.id, amount) ||
                amount != offer.signed_price?.price?.amount ->
                orderError(400, OrderTripError.Code.CODE_GENERAL_ERROR, "unknown offer or changed price")
            orders.values.any { !it.prebooked } && tripRequests[tripId]?.selected_departure == null &&
                tripRequests[tripId]?.selected_arrival == null ->
                orderError(409, OrderTripError.Code.CODE_TRIP_ACTIVE, "a trip is active")
            offer.pickup_time_range?.end?.isBefore(clock.instant()) == true ->
                orderError(400, OrderTripError.Code.CODE_TIMES_ARE_IN_THE_PAST, "the offer has expired")
            else -> {
                val request = tripRequests.getValue(tripId)
                orders[tripId] = Order(request, offer, request.selected_departure != null || request.selected_arrival != null)
                LocalBackend.Response.proto(OrderTripResult())
            }
        }
    }

    private fun stopArea(location: NamedLocation) = StopArea(
        center_point = location.location,
        radius = 150,
        walking_duration = DallaTo(single_duration = DallaTo.SingleDuration(minutes = 2)),
    )

    private fun sign(offerId: String, amount: String): String =
        MessageDigest.getInstance("SHA-256").digest("$offerId|$amount|EUR".toByteArray())
            .joinToString("") { "%02x".format(it) }

    private fun requestError(code: RequestTripError.Code, message: String) = error(400, RequestTripError(code = code, message = message))

    private fun orderError(status: Int, code: OrderTripError.Code, message: String) = error(status, OrderTripError(code = code, message = message))

    private fun error(status: Int, message: Message<*, *>) =
        LocalBackend.Response(status, message.encode(), "application/x-protobuf")

    /** Ray casting over the outline's latitude/longitude pairs. */
    private fun Area.contains(point: Location): Boolean {
        var inside = false
        var j = outline.size - 1
        for (i in outline.indices) {
            val (latI, lonI) = outline[i]
            val (latJ, lonJ) = outline[j]
            if ((lonI > point.lon) != (lonJ > point.lon) &&
                point.lat < (latJ - latI) * (point.lon - lonI) / (lonJ - lonI) + latI
            ) {
                inside = !inside
            }
            j = i
        }
        return inside
    }

    private fun distanceKm(a: Location, b: Location): Double {
        val dLat = Math.toRadians(b.lat - a.lat)
        val dLon = Math.toRadians(b.lon - a.lon)
        val h = sin(dLat / 2) * sin(dLat / 2) +
            cos(Math.toRadians(a.lat)) * cos(Math.toRadians(b.lat)) * sin(dLon / 2) * sin(dLon / 2)
        return 2 * 6371.0 * asin(sqrt(h))
    }
}
