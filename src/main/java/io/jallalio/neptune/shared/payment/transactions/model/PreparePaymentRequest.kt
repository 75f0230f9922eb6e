package io.jallalio.neptune.shared.payment.transactions.model

import io.jallalio.neptune.contract.model.Money
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.PaymentMethod

/**
 * Parameters for preparing a payment.
 */
public data class PreparePaymentRequest(
    /**
     * The state to include in the resulting data.
     */
    val state: Any,
    /**
     * The amount of the payment.
     */
    val money: Money,
    /**
     * The payment method to prepare for authorization.
     */
    val paymentMethod: PaymentMethod,
    /**
     * The URL scheme used to return to the app after verification.
     */
    val verificationReturnUrlScheme: String,
)
