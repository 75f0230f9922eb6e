/*
 * Saves each non-null location to the view model's location storage and ignores null locations.
 */
package app.location5

import io.jallalio.neptune.contract.model.Location

internal class LocationSaveJob(
    private val source: LocationViewModelImpl,
) : suspend (Location?) -> Unit {

    override suspend fun invoke(location: Location?) {
        location?.let { source.locationStorage.saveLocation(it) }
    }
}
