package io.jallalio.neptune.shared.payment.transactions.model

/**
 * Similar to [PreparePaymentResult] but without any token or data.
 */
public sealed class AuthorizePaymentResult {
    /**
     * The identifier for the payment attempt that was authorized.
     */
    public abstract val paymentId: String

    /**
     * The payment was authorized.
     */
    public data class Success(
        override val paymentId: String,
    ) : AuthorizePaymentResult()

    /**
     * The payment was not authorized.
     */
    public data class Error(
        override val paymentId: String,
    ) : AuthorizePaymentResult()

    /**
     * The payment authorization is in progress.
     */
    public data class InProgress(
        override val paymentId: String,
    ) : AuthorizePaymentResult()

    /**
     * The payment authorization was canceled.
     */
    public data class Canceled(
        override val paymentId: String,
    ) : AuthorizePaymentResult()
}
