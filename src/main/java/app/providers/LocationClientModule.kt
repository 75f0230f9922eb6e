/*
 * Constructs a LocationUpdatesClient from the Context and location client config, passing both
 * positionally with no other setup.
 */
package app.providers

import android.content.Context
import app.location3.LocationClientConfig
import app.location3.LocationUpdatesClient

internal class LocationClientModule {

    fun provideLocationClient(
        context: Context,
        locationClientConfig: LocationClientConfig
    ): LocationUpdatesClient =
        LocationUpdatesClient(context, locationClientConfig)
}
