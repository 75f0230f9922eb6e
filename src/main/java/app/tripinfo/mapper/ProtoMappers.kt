/*
 * Converts pushed trip-info protocol messages into the app's model types. Nested messages are
 * mapped by the smaller converters, so a location is converted the same way inside named
 * locations, stops and stop areas. Required nested fields are asserted with !!, so an absent one
 * throws NullPointerException. Optional walking values fall back to zero.
 */
package app.tripinfo.mapper

import app.duration.convert.toModelDuration
import logging.Logger
import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.contract.model.NamedLocation
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.Punctuality
import io.jallalio.neptune.shared.trip.flow.model.model.Duration
import io.jallalio.neptune.shared.trip.flow.model.model.Stop
import io.jallalio.neptune.shared.trip.flow.model.model.StopArea
import io.jallalio.neptune.shared.trip.flow.model.model.TimeRangeOld
import io.jallalio.neptune.shared.trip.flow.model.model.DallaTo
import io.jallalio.protos.belterix.tripinfo.pusher.v1.Location as ProtoLocation
import io.jallalio.protos.belterix.tripinfo.pusher.v1.NamedLocation as ProtoNamedLocation
import io.jallalio.protos.belterix.tripinfo.pusher.v1.Punctuality as ProtoPunctuality
import io.jallalio.protos.belterix.tripinfo.pusher.v1.Stop as ProtoStop
import io.jallalio.protos.belterix.tripinfo.pusher.v1.StopArea as ProtoStopArea
import io.jallalio.protos.belterix.tripinfo.pusher.v1.TimeRange
import java.util.Date

fun ProtoLocation.toLocation(): Location =
    Location(lat = lat, lon = lon)

fun ProtoNamedLocation.toNamedLocation(): NamedLocation =
    NamedLocation(
        location = location!!.toLocation(),
        primaryAddress = primary_address,
        secondaryAddress = secondary_address,
        primaryPoiName = primary_poi_name,
        secondaryPoiName = secondary_poi_name
    )

fun ProtoPunctuality.toPunctuality(): Punctuality =
    when (this) {
        // An invalid protocol value maps to Unrecognized instead of throwing.
        ProtoPunctuality.PUNCTUALITY_INVALID -> Punctuality.Unrecognized
        ProtoPunctuality.PUNCTUALITY_EARLY -> Punctuality.Early
        ProtoPunctuality.PUNCTUALITY_ON_TIME -> Punctuality.OnTime
        ProtoPunctuality.PUNCTUALITY_DELAYED -> Punctuality.Delayed
    }

fun ProtoStop.toStop(): Stop =
    Stop(
        id = id,
        name = name,
        displayLocation = display_location!!.toLocation(),
        dallaTo = walking_duration?.toModelDuration() ?: Duration(0L, 0),
        walkingDistanceMeters = walking_distance ?: 0
    )

fun ProtoStopArea.toStopArea(): StopArea {
    val location = center!!.toLocation()
    val duration = walking_duration!!.run {
        when {
            // When both a single duration and a range are set, the single duration wins.
            single_duration != null -> DallaTo.SingleDuration(single_duration!!.minutes)

            duration_range != null -> DallaTo.DurationRange(
                duration_range!!.minutes_min,
                duration_range!!.minutes_max
            )

            else -> throw IllegalArgumentException("DallaTo of $this is not supported")
        }
    }

    return StopArea(
        centerPoint = location,
        radiusMeters = radius,
        dallaTo = duration
    )
}

fun TimeRange.toTimeRangeOld(name: String, tripId: String): TimeRangeOld {
    val range = TimeRangeOld(
        start = Date.from(start!!),
        end = Date.from(end!!)
    )

    // This only logs. For example, start equal to end still returns that empty range.
    if (range.start >= range.end) {
        Logger.warn("Start=${range.start} of $name should be before the end=${range.end} for trip=$tripId")
    }

    return range
}
