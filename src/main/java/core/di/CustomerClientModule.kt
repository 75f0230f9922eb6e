/*
 * Builds the CustomerClient for injection, picking a mock or a network-backed implementation from
 * a debug flag read through the settings reader.
 */
package core.di

import app.config.SettingsReader
import app.customer2.CustomerApi
import app.customer2.CustomerClient
import app.customer2.CustomerClientImpl
import app.customer2.MockCustomerClient
import app.customer2.VerificationApi
import app.debug.config.DebugFlags
import app.injection.modules.CustomerModule
import app.network2.NetworkClientFactory

class CustomerClientModule : di.DiModule {

    companion object {

        @JvmStatic
        fun provideCustomerClient(
            module: CustomerModule,
            configProvider: SettingsReader,
            clientFactory: NetworkClientFactory,
        ): CustomerClient {
            val customerClient: CustomerClient
            // The debug flag swaps the network client for a local one
            if (configProvider.getValue(DebugFlags.MOCK_CUSTOMER_API)) {
                // The mock gets the settings reader itself, and no network client is created in
                // this branch.
                customerClient = MockCustomerClient(configProvider)
            } else {
                // Two network clients are created, each from its own ClientConfig, one for
                // customer calls and one for verification, and both are passed to
                // CustomerClientImpl.
                val customerApi = clientFactory.create(CustomerApi.apiClient)
                val verificationApi = clientFactory.create(VerificationApi.apiClient)
                customerClient = CustomerClientImpl(customerApi, verificationApi)
            }
            return customerClient
        }
    }
}
