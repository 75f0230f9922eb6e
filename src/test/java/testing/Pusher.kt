/*
 * Builds the messages and the trip that trip-sheet tests feed to the app through the local
 * backend's stored-messages API, and switches a component's pusher session onto polling those
 * messages. A test encodes airportTrip(...) as the payload of tripInfoMessage, publishes it on the
 * backend, then calls pollStoredMessages so the session fetches it over HTTP.
 */
package testing

import app.config.ConfigImpl
import app.di.SingletonComponentImpl
import config.pusher.PusherConfig
import io.jallalio.protos.belterix.tripinfo.pusher.v1.ExecutionStatus
import io.jallalio.protos.belterix.tripinfo.pusher.v1.Location
import io.jallalio.protos.belterix.tripinfo.pusher.v1.NamedLocation
import io.jallalio.protos.belterix.tripinfo.pusher.v1.SeatInfo
import io.jallalio.protos.belterix.tripinfo.pusher.v1.Stop
import io.jallalio.protos.belterix.tripinfo.pusher.v1.TimeRange
import io.jallalio.protos.belterix.tripinfo.pusher.v1.TripInfo
import io.jallalio.protos.belterix.tripinfo.pusher.v1.Vehicle
import io.jallalio.protos.common.envelope.v1.Envelope
import io.jallalio.protos.tripexecution.pusher.publish.v4.Publish
import java.time.Instant
import okio.ByteString

/** A trip-info message of the trip backend as the stored-messages API holds it. */
fun tripInfoMessage(seq: Long, payload: ByteString) = Publish(
    namespace = "trip-experience", producer_id = "tripx-pass-app-backend", schema = "trip-info",
    correlation_id = "t$seq", seq_nr = seq, payload = Envelope(payload = payload).encodeByteString(),
)

/** Starts the pusher session on its stored-messages fallback (there is no MQTT broker in tests). */
fun SingletonComponentImpl.pollStoredMessages(pollingMillis: Long? = null) {
    // writeSlot exists only on the implementation, so this cast throws ClassCastException for a
    // component whose config provider gives another type.
    val config = configProviderProvider.get() as ConfigImpl
    config.writeSlot(PusherConfig.httpFallbackEnabled, true, true)
    // A threshold of 0 ms, so nothing is waited for before the fallback applies.
    config.writeSlot(PusherConfig.httpFallbackThresholdMillis, 0L, true)
    // Null keeps the configured polling frequency; TripTimelineTest passes 500 ms.
    pollingMillis?.let { config.writeSlot(PusherConfig.httpFallbackPollingFrequencyMillis, it, true) }
    // Called after the three writes, so the session it maintains starts with the values just
    // written.
    pusherConfigActionsProvider.get().maintain()
}

/** Trip "trip-1" from the Jungfernstieg to the airport, picked up in ten minutes, in [status]. */
fun airportTrip(status: ExecutionStatus, vehicle: Vehicle? = null): TripInfo {
    // One instant for every range, so the gaps stay fixed: pickup 600 to 900 s and delivery 1800
    // to 2100 s after it, so pickup starts at 10 minutes and the drop-off window is 30 to 35
    // minutes.
    val now = Instant.now()
    return TripInfo(
        trip_id = "trip-1",
        service_area_uuid = "hamburg",
        seat_info = SeatInfo(seats = 1),
        origin = NamedLocation(Location(53.55, 9.99), "Jungfernstieg"),
        destination = NamedLocation(Location(53.63, 9.99), "Airport"),
        pickup_time_range = TimeRange(now.plusSeconds(600), now.plusSeconds(900)),
        delivery_time_range = TimeRange(now.plusSeconds(1800), now.plusSeconds(2100)),
        execution_status = status,
        pickup_stop = Stop(id = "p", display_location = Location(53.551, 9.991)),
        delivery_stop = Stop(id = "d", display_location = Location(53.631, 9.991)),
        vehicle = vehicle,
    )
}
