/*
 * Holds the inputs for starting a trip payment: trip and service area ids, a Money price, and
 * three nullable fields.
 */
package io.jallalio.neptune.feature.trip.payment.client.trippayment.model

import io.jallalio.neptune.contract.model.Money
import app.payment.selection.PaymentMethodSelection

data class InitiatePayment(
    val tripId: String,
    val serviceAreaUuid: String,
    val signedPriceData: String?,
    val effectivePrice: Money,
    val paymentMethodSelection: PaymentMethodSelection?,
    val billingAddressId: String?,
)
