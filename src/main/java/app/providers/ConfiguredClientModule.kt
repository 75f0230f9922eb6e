/*
 * Builds a DirectionsRepositoryImpl around an API client that the network client factory creates
 * from DirectionsApi.client.
 */
package app.providers

import directions.DirectionsApi
import directions.DirectionsRepositoryImpl
import app.network2.NetworkClientFactory

internal class ConfiguredClientModule {

    fun provideConfiguredClient(
        clientFactory: NetworkClientFactory
    ): DirectionsRepositoryImpl =
        DirectionsRepositoryImpl(
            apiClient = clientFactory.createClient(DirectionsApi.client),
        )

}
