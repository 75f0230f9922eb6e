/*
 * Describes the chosen payment method as not yet known, none, loading, usable, or an error. The
 * error is card expiry, an unusable method, or unknown.
 */
package io.jallalio.neptune.shared.paymentmethods.model

import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PaymentMethod

public sealed interface SelectedPaymentMethod {

    public data object Initial : SelectedPaymentMethod

    public data object None : SelectedPaymentMethod

    public sealed interface Error : SelectedPaymentMethod {

        public data object CardExpired : Error

        /**
         * Unlike the other error cases, this one keeps the method that cannot be used.
         */
        public data class NotUsable internal constructor(

            val paymentMethod: PaymentMethod,
        ) : Error

        public data object Unknown : Error
    }

    public data class Usable internal constructor(

        val paymentMethod: PaymentMethod,
    ) : SelectedPaymentMethod

    public data object Loading : SelectedPaymentMethod
}
