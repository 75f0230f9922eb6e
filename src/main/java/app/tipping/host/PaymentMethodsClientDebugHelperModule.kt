/*
 * Dependency module whose static factory builds the payment-methods debug helper. The helper is
 * constructed from the settings reader alone; the action handler is only part of the factory
 * signature.
 */
package app.tipping.host

import app.config.SettingsReader
import app.action.ActionHandler
import di.DiModule
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.PaymentMethodsClientDebugHelperImpl

class PaymentMethodsClientDebugHelperModule : DiModule {

    companion object {
        @JvmStatic
        fun providePaymentMethodsClientDebugHelper(
            actionHandler: ActionHandler,
            configProvider: SettingsReader
        ): PaymentMethodsClientDebugHelperImpl {
            return PaymentMethodsClientDebugHelperImpl(configProvider)
        }
    }
}
