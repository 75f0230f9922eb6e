package io.jallalio.neptune.shared.payment.transactions.model

/**
 * Parameters for authorizing a payment.
 */
public data class AuthorizePaymentRequest(
    /**
     * The identifier for the payment attempt.
     */
    val paymentId: String,
    /**
     * The result in which the payment was prepared previously.
     */
    val prepareResult: PreparePaymentResult.Success,
    /**
     * The URL scheme used to return to the app after verification.
     */
    val verificationReturnUrlScheme: String,
)
