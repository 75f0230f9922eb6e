/*
 * Converts pusher protobuf messages into contract model time ranges and named locations, one
 * extension function per message type, throwing NullPointerException when a required field is
 * missing.
 */
package prebooking.mapper

import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.contract.model.NamedLocation
import io.jallalio.neptune.shared.trip.flow.model.model.TimeRange
import logging.Logger

/**
 * Start and end are required; a range with start equal to or after end (for example start=10,
 * end=10) is logged with the trip id but still returned.
 */
fun io.jallalio.protos.trip.prebooking.pusher.v1.TimeRange.toTimeRange(name: String, tripId: String): TimeRange =
    TimeRange(start = this.start!!, end = this.end!!).also { timeRange ->
        if (timeRange.start >= timeRange.end) {
            Logger.log("Start=${timeRange.start} of $name should be before the end=${timeRange.end} for trip=$tripId")
        }
    }

/**
 * Only location is required; address and POI names are copied unchanged.
 */
fun io.jallalio.protos.trip.prebooking.pusher.v1.NamedLocation.toNamedLocation(): NamedLocation = NamedLocation(
    location = this.location!!.let { location -> Location(lat = location.lat, lon = location.lon) },
    primaryAddress = this.primary_address,
    secondaryAddress = this.secondary_address,
    primaryPoiName = this.primary_poi_name,
    secondaryPoiName = this.secondary_poi_name
)
