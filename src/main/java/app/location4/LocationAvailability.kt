/*
 * Models whether a location was obtained and, if so, whether it came from a cache.
 */
package app.location4

import io.jallalio.neptune.contract.model.Location

sealed class LocationAvailability {
  data object NotAvailable : LocationAvailability()

  data class Available(val location: Location, val isFromCache: Boolean) : LocationAvailability()
}
