package app.location6

import io.jallalio.neptune.contract.model.Location

interface LocationProvider {
	/**
	 * The return type is non-null, so implementations must always produce a Location.
	 */
	suspend fun fetchLastLocation(): Location
	fun saveLocation(it: Location)
}
