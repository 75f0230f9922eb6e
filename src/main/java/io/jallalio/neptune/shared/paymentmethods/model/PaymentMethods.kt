/*
 * Models loading of payment methods as a sealed state: Initial, Loading, Loaded or Failed. Each
 * state exposes an optional Data snapshot holding the method list, the current and in-progress
 * selection, and the unavailable types.
 */
package io.jallalio.neptune.shared.paymentmethods.model

import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PaymentMethod
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PaymentMethodType

sealed interface PaymentMethods {

    val data: Data?

    data object Initial : PaymentMethods {

        override val data: Data? = null
    }

    data class Loading(

        override val data: Data?,
    ) : PaymentMethods

    /**
     * Only Loaded guarantees non-null data; Loading and Failed may keep earlier data or have none.
     */
    data class Loaded(

        override val data: Data,
    ) : PaymentMethods

    data class Failed(

        override val data: Data?,
    ) : PaymentMethods

    data class Data(

        val paymentMethods: List<PaymentMethod>,

        val selectedPaymentMethod: PaymentMethod?,

        /**
         * Non-null when a payment method is in the process of being selected.
         * Null when no selection is ongoing.
         */
        val selectingPaymentMethod: PaymentMethod?,

        val unavailableTypes: Set<PaymentMethodType>,
    )
}
