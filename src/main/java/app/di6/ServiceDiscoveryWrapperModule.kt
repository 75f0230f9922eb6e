/*
 * Wraps a ServiceConfigSource in a ServiceConfigRepository, passing the source straight through as
 * serviceDiscoveryClient.
 */
package app.di6

import app.iot.connection.ServiceConfigRepository
import config2.ServiceConfigSource

internal class ServiceDiscoveryWrapperModule {

    fun provideServiceDiscoveryWrapper(
        serviceDiscoveryClient: ServiceConfigSource
    ): ServiceConfigRepository =
        ServiceConfigRepository(
            serviceDiscoveryClient = serviceDiscoveryClient,
        )
}
