/*
 * Fixed coordinate constants visible only within the module: two LocationBounds, each built from
 * two Location corners, and a single centre Location.
 */
package app.servicearea.cache

import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.contract.model.LocationBounds

/**
 * Hamburg locations
 */
object HamburgLocations {
    internal val hafenCityBounds = LocationBounds(
        Location(53.54424100780669, 10.013093948364258),
        Location(53.54127648487972, 10.019316673278809)
    )

    internal val hamburgBounds = LocationBounds(
        Location(53.63700517718301, 9.996314048767088),
        Location(53.62797142645932, 10.009317398071289)
    )

    internal val hamburgCenter = Location(53.5510746, 9.9862290)
}
