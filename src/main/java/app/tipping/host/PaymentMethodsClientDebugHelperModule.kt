package app.tipping.host

import app.config.SettingsReader
import app.paymentmethods.ActionHandler
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.PaymentMethodsClientDebugHelperImpl

class PaymentMethodsClientDebugHelperModule : qj0.a_2 {

    companion object {
        /**
         * JvmStatic exposes this as a static method on the module class for Java callers.
         */
        @JvmStatic
        fun providePaymentMethodsClientDebugHelper(
            actionHandler: ActionHandler,
            configProvider: SettingsReader
        ): PaymentMethodsClientDebugHelperImpl {
            return PaymentMethodsClientDebugHelperImpl(configProvider)
        }
    }
}
