package app.location6

import io.jallalio.neptune.contract.model.Location

interface LocationProvider {
	/**
	 * Null when no location has been cached or the cache can't be read.
	 */
	suspend fun fetchLastLocation(): Location?
	fun saveLocation(it: Location)
}
