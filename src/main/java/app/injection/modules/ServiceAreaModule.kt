/*
 * Supplies an AuthFlow built on a CustomerClient and chooses, per call, which ServiceAreaSource
 * implementation backs service-area data.
 */
package app.injection.modules

import android.content.Context
import app.config.SettingsReader
import app.customer.AuthFlow
import app.customer2.CustomerClient
import app.debug.config.DebugFlags
import app.network2.NetworkClientFactory
import app.servicearea.ContextServiceAreaRepository
import app.servicearea.ServiceAreaApi
import app.servicearea.ServiceAreaRepositoryImpl
import app.servicearea.ServiceAreaSource
import app.servicearea.injection.ServiceAreaDataModule

class ServiceAreaModule : di.DiModule {

    companion object {

        @JvmStatic
        fun provideCustomerRepository(module: CustomerModule, customerClient: CustomerClient): AuthFlow =
            AuthFlow(customerClient)

        /**
         * The debug flag DebugFlags.mockDataEnabled is read on every call. When it is true, the
         * source is ContextServiceAreaRepository built from the Context. Otherwise a
         * ServiceAreaApi client is created through the network factory with ServiceAreaApi.CLIENT
         * and wrapped in ServiceAreaRepositoryImpl.
         */
        @JvmStatic
        fun provideServiceAreaClient(
            module: ServiceAreaDataModule,
            context: Context,
            configProvider: SettingsReader,
            clientFactory: NetworkClientFactory
        ): ServiceAreaSource =
            if (configProvider.readValue(DebugFlags.mockDataEnabled)) {
                ContextServiceAreaRepository(context)
            } else {
                val serviceAreaApi: ServiceAreaApi = clientFactory.createClient(ServiceAreaApi.CLIENT)
                ServiceAreaRepositoryImpl(serviceAreaApi)
            }
    }
}
