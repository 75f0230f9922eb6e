/*
 * Creates the service discovery client by asking the network client factory for an API client
 * built from TripConfigApi.configService. That API client is then paired with the given
 * ObjectMapper.
 */
package app.di6

import com.fasterxml.jackson.databind.ObjectMapper
import app.network2.NetworkClientFactory
import io.jallalio.neptune.core.network.client.servicediscovery.ServiceDiscoveryClientImpl
import config2.TripConfigApi

internal class ServiceDiscoveryClientModule {

    fun provideServiceDiscoveryClient(
        clientFactory: NetworkClientFactory,
        objectMapper: ObjectMapper
    ): ServiceDiscoveryClientImpl =
        ServiceDiscoveryClientImpl(
            serviceDiscoveryApiClient = clientFactory.createClient(TripConfigApi.configService),
            objectMapper = objectMapper
        )
}
