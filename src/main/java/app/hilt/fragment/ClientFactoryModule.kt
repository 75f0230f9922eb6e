/*
 * Chooses the geocoding service from a debug flag: with mock data enabled it returns a stub
 * location repository and builds no network client; otherwise it creates a web geocoding client
 * and wraps it with the default locale and the given IO dispatcher.
 */
package app.hilt.fragment

import app.config.SettingsReader
import app.debug.config.DebugFlags
import app.network2.NetworkClientFactory
import di.DiModule
import geocode.api.GeocodingService
import geocode.api.StubLocationRepository
import geocode.api.WebGeocodingApi
import geocode.api.WebGeocodingRepository
import geocode.module.ModuleHost
import kotlinx.coroutines.CoroutineDispatcher
import java.util.Locale

object ClientFactoryModule : DiModule {

    @JvmStatic
    fun create(
        module: ModuleHost,
        configProvider: SettingsReader,
        clientFactory: NetworkClientFactory,
        ioDispatcher: CoroutineDispatcher
    ): GeocodingService = module.run {

        if (configProvider.readValue(DebugFlags.mockDataEnabled)) {
            StubLocationRepository()
        } else {
            val webGeocodingApiClient = clientFactory.createClient(WebGeocodingApi.client)
            WebGeocodingRepository(webGeocodingApiClient, Locale.getDefault(), ioDispatcher)
        }
    }
}
