/*
 * Builds a LocationRepositoryImpl from a location provider, location storage and a coroutine
 * dispatcher. The arguments are passed by position, so their order must match the constructor's
 * parameter order.
 */
package app.providers

import app.location.LocationProvider
import app.locationrepository.LocationRepositoryImpl
import app.locationstorage.LocationStorage
import kotlinx.coroutines.CoroutineDispatcher

internal class LocationRepositoryModule {

    fun provideLocationRepository(
        locationClient: LocationProvider,
        locationStorage: LocationStorage,
        defaultDispatcher: CoroutineDispatcher
    ): LocationRepositoryImpl =
        LocationRepositoryImpl(
            locationClient,
            locationStorage,
            defaultDispatcher
        )
}
