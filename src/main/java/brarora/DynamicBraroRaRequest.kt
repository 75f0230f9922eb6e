/*
 * Groups a DynamicBraroRaKey request's trip, service area, destination, route profile and
 * rerouting threshold in meters.
 */
package brarora

import directions2.RouteProfile
import io.jallalio.neptune.contract.model.Location

internal data class DynamicBraroRaRequest(
    val key: DynamicBraroRaKey,
    val tripId: String,
    val serviceAreaUuid: String,
    val destination: Location,
    val profile: RouteProfile,
    val reroutingThresholdInMeters: Int
)
