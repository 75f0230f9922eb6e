package tripinfo

import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.shared.trip.flow.experience.client.vehiclelocation.model.VehicleLocation
import io.jallalio.protos.belterix.vehiclelocation.pusher.v1.LocationUpdate
import java.util.Date
import util.time.DateProvider

class VehicleLocationMapper(
    private val dateProvider: DateProvider
) : (LocationUpdate) -> VehicleLocation {

    override fun invoke(update: LocationUpdate): VehicleLocation {
        // timestamp and location are required: a null throws NullPointerException.
        val timestamp = update.timestamp!!.let(Date::from)

        // hasBearing records whether a bearing was sent, since a missing one becomes 0F.
        // latencyInMillis is now minus timestamp in ms, e.g. now 12:00:03 against 12:00:00 gives
        // 3000; it is negative when the timestamp is ahead.
        return VehicleLocation(
            location = update.location!!.let { proto ->
                Location(
                    lat = proto.lat,
                    lon = proto.lon,
                    hasBearing = proto.bearing != null,
                    bearing = proto.bearing?.toFloat() ?: 0F
                )
            },
            vehicleId = update.vehicle_id,
            tripId = update.trip_id,
            timestamp = timestamp,
            latencyInMillis = dateProvider.getDate().time - timestamp.time
        )
    }
}
