/*
 * Local backend stand-in (see LocalBackend): the trip-suggestions API `zenrovio/api/ZenroVioApi`
 * (proto `trip/zenrovio`). The customer's booked addresses are the pickups and destinations of the
 * trips [BookingEndpoints] has taken (each address once), beside those a test holds.
 * `GET suggested-addresses?limit=n` answers the booked addresses,
 * favourites first, at most n; `POST toggle-favorite` flips the favourite mark of the address sent
 * (404 for an unknown id) and answers the updated history; `POST search-address-replacement` answers
 * the held replacements whose primary text contains the search term (ignoring case) and that lie
 * inside the bounds sent, if any.
 */
package backend

import io.jallalio.protos.trip.zenrovio.http.v1.BookedAddress
import io.jallalio.protos.trip.zenrovio.http.v1.BookedAddressesHistoryResponse
import io.jallalio.protos.trip.zenrovio.http.v1.SearchAddressReplacement
import io.jallalio.protos.trip.zenrovio.http.v1.SearchAddressReplacementRequest
import io.jallalio.protos.trip.zenrovio.http.v1.SearchAddressReplacementResponse
import io.jallalio.protos.trip.zenrovio.http.v1.ToggleFavoriteRequest
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class ZenroVioEndpoints(backend: LocalBackend, private val booking: BookingEndpoints) {

    val bookedAddresses: MutableList<BookedAddress> = CopyOnWriteArrayList()
    val replacements: MutableList<SearchAddressReplacement> = CopyOnWriteArrayList()

    init {
        backend.route("GET", "suggested-addresses") { request ->
            val limit = request.query["limit"]?.toIntOrNull() ?: Int.MAX_VALUE
            LocalBackend.Response.proto(history(limit), CONTENT_TYPE)
        }
        backend.route("POST", "toggle-favorite") { request ->
            recordBookedTrips()
            val id = request.decode(ToggleFavoriteRequest.ADAPTER).addressId
            val index = bookedAddresses.indexOfFirst { it.id == id }
            if (index < 0) {
                LocalBackend.Response.notFound()
            } else {
                val address = bookedAddresses[index]
                bookedAddresses[index] = BookedAddress(
                    address.id, !address.isFavorite, address.primaryText, address.secondaryText,
                    address.latitude, address.longitude,
                )
                LocalBackend.Response.proto(history(Int.MAX_VALUE), CONTENT_TYPE)
            }
        }
        backend.route("POST", "search-address-replacement") { request ->
            val search = request.decode(SearchAddressReplacementRequest.ADAPTER)
            val bounds = search.locationBounds
            val found = replacements.filter { replacement ->
                replacement.primaryText.contains(search.searchTerm.trim(), ignoreCase = true) &&
                    (bounds == null || (replacement.latitude in bounds.bottomRightLatitude..bounds.topLeftLatitude &&
                        replacement.longitude in bounds.topLeftLongitude..bounds.bottomRightLongitude))
            }
            LocalBackend.Response.proto(SearchAddressReplacementResponse(addresses = found), CONTENT_TYPE)
        }
    }

    private fun history(limit: Int): BookedAddressesHistoryResponse {
        recordBookedTrips()
        return BookedAddressesHistoryResponse(bookedAddresses.sortedByDescending { it.isFavorite }.take(limit))
    }

    /** Keeps the pickup and destination of each booked trip as a booked address, unless it is held already. */
    @Synchronized
    private fun recordBookedTrips() {
        booking.orders.values.flatMap { listOfNotNull(it.tripRequest.origin, it.tripRequest.destination) }.forEach { place ->
            val location = place.location ?: return@forEach
            if (bookedAddresses.none { it.primaryText == place.primary_address && it.latitude == location.lat && it.longitude == location.lon }) {
                bookedAddresses += BookedAddress(
                    UUID.randomUUID().toString(), false, place.primary_address, place.secondary_address, location.lat, location.lon,
                )
            }
        }
    }

    private companion object {
        const val CONTENT_TYPE = "application/vnd.example.v1+x-protobuf"
    }
}
