/*
 * Key for cached walking directions; data-class equality compares start, destination and profile.
 */
package brarora

import directions2.RouteProfile
import io.jallalio.neptune.contract.model.Location

data class WalkingDirectionsCacheKey(
    val start: Location,
    val destination: Location,
    val profile: RouteProfile
)
