/*
 * Local backend stand-in (see LocalBackend) for the trip-handling API: `POST cancel`
 * (`app/tripcancel2/CancelTripApi`). Not the real backend: it cancels the orders that
 * [BookingEndpoints] took, and keeps the cancelled trip ids.
 */
package backend

import io.jallalio.protos.triphandling.cancel.v6.CancelTrip
import io.jallalio.protos.triphandling.cancel.v6.CancelTripError
import io.jallalio.protos.triphandling.cancel.v6.CancelTripResult
import java.util.concurrent.ConcurrentHashMap

class TripHandlingEndpoints(backend: LocalBackend, booking: BookingEndpoints) {

    val cancelledTrips: MutableSet<String> = ConcurrentHashMap.newKeySet()

    init {
        backend.route("POST", "cancel") { request ->
            val tripId = request.decode(CancelTrip.ADAPTER).trip_id
            val order = booking.orders[tripId]
            when {
                order == null -> error(404, CancelTripError.Code.CODE_TRIP_TO_CANCEL_NOT_FOUND, "no active trip $tripId")
                // A trip whose drop-off window has passed is over and can no longer be cancelled.
                order.offer.delivery_time_range?.end?.isBefore(booking.clock.instant()) == true ->
                    error(400, CancelTripError.Code.CODE_CANCEL_REJECTED, "trip $tripId is over")
                else -> {
                    booking.orders.remove(tripId)
                    cancelledTrips.add(tripId)
                    LocalBackend.Response.proto(CancelTripResult())
                }
            }
        }
    }

    private fun error(status: Int, code: CancelTripError.Code, message: String) =
        LocalBackend.Response(status, CancelTripError(code = code, message = message).encode(), "application/x-protobuf")
}
