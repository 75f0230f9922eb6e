package app.usecase

import app.location5.LocationViewModel
import app.servicearea.cache.ServiceAreaCache

/**
 * The payment packages view model takes it for the package selection's
 * service-area warning (`app/zenvomex/fragment/PackageTypeSelectHandler` reads the current location
 * and the loaded service areas through it).
 */
class ShouldShowServiceAreaWarning(
    val locationAvailability: LocationViewModel,
    val serviceAreas: ServiceAreaCache,
)
