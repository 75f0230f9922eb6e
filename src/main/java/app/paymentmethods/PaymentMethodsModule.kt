/*
 * Builds the PaymentMethodsClient. The mockDataEnabled debug flag is read once when the client is
 * created, so changing the flag later does not switch a client that already exists.
 */
package app.paymentmethods

import app.config.SettingsReader
import app.debug.config.DebugFlags
import app.action.ActionHandler
import di.DiModule
import app.network2.NetworkClientFactory
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.PaymentMethodsApiClient
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.PaymentMethodsApiClientPspGw
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.PaymentMethodsClient
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.PaymentMethodsClientDebugHelper
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.PaymentMethodsClientImpl
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.PaymentMethodsClientMockImpl

class PaymentMethodsModule : DiModule {

    companion object {
        /**
         * JvmStatic lets Java call this on the class. The body uses nothing from its ActionHandler
         * receiver.
         */
        @JvmStatic
        fun ActionHandler.createPaymentMethodsClient(
            configProvider: SettingsReader,
            clientFactory: NetworkClientFactory,
            debugHelper: PaymentMethodsClientDebugHelper,
        ): PaymentMethodsClient {
            // In mock mode no network clients are created, and the debug helper alone backs the
            // client.
            return if (configProvider.readValue(DebugFlags.mockDataEnabled)) {
                PaymentMethodsClientMockImpl(debugHelper)
            } else {
                // Two separate network clients are created, one per API config, and both go to the
                // real implementation together with the settings reader.
                val paymentMethodsApiClient = clientFactory.createClient(config = PaymentMethodsApiClient.config)
                val paymentMethodsApiClientPspGw = clientFactory.createClient(config = PaymentMethodsApiClientPspGw.config)
                PaymentMethodsClientImpl(configProvider, paymentMethodsApiClient, paymentMethodsApiClientPspGw, debugHelper)
            }
        }
    }
}
