/*
 * Trip payment data is either loading, an error that still keeps a ready price, or ready with a
 * price plus an optional payment method and billing address.
 */
package io.jallalio.neptune.feature.trip.payment.model

import io.jallalio.neptune.contract.model.Money
import io.jallalio.neptune.shared.financial.documents.billing.client.model.BillingAddress
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PaymentMethod

sealed class TripPaymentData {
    data object Loading : TripPaymentData()

    data class Error(
        internal val tripPrice: TripPrice.Ready
    ) : TripPaymentData() {

        /**
         * Reads through to the wrapped price, so code outside the module gets the price and offer
         * id without seeing the internal tripPrice.
         */
        public val effectivePrice: Money
            get() = tripPrice.effectivePrice

        public val offerId: String
            get() = tripPrice.offerId
    }

    data class Ready(
        internal val tripPrice: TripPrice.Ready,
        internal val paymentMethod: PaymentMethod?,
        internal val billingAddress: BillingAddress?
    ) : TripPaymentData() {

        public val effectivePrice: Money
            get() = tripPrice.effectivePrice

        public val offerId: String
            get() = tripPrice.offerId
    }
}
