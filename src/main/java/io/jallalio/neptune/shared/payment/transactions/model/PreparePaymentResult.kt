package io.jallalio.neptune.shared.payment.transactions.model

import io.jallalio.neptune.shared.payment.verification.client.verification.model.VerificationCapability

/**
 * Result of the preparation of a payment.
 */
public sealed class PreparePaymentResult {

    /**
     * Successful preparation of the payment.
     * Every variant carries a token; cards also carry a [VerificationCapability]
     * and Google Pay an external token.
     */
    public sealed class Success : PreparePaymentResult() {

        /**
         * Typed as Any, so readers must cast it back to the type they expect.
         */
        public abstract val state: Any

        /**
         * Internal, so only this module reads the token, while every variant must still supply
         * one.
         */
        internal abstract val token: String

        /**
         * Null by default; only GooglePay overrides it, so a non-null value means Google Pay.
         */
        internal open val externalToken: String? = null

        /**
         * Null by default; only Card overrides it, making it non-null for cards and null for
         * PayPal and Google Pay.
         */
        internal open val verificationCapability: VerificationCapability? = null

        /**
         * The payment was successfully prepared for a PayPal authorization.
         */
        public data class PayPal(
            override val state: Any,
            override val token: String,
        ) : Success()

        /**
         * The payment was prepared for a card, together with the capability needed for verification.
         */
        public data class Card(
            override val state: Any,
            override val token: String,
            override val verificationCapability: VerificationCapability,
        ) : Success()

        /**
         * The payment was prepared for a Google Pay operation.
         */
        public data class GooglePay(
            override val state: Any,
            override val token: String,
            override val externalToken: String,
        ) : Success()
    }

    /**
     * The payment preparation has been canceled.
     */
    public data object Canceled : PreparePaymentResult()

    /**
     * The payment could not be prepared.
     */
    public sealed class Error : PreparePaymentResult() {

        public data object Unknown : Error()
        public data object PrepareGooglePay : Error()
    }

    /**
     * The payment preparation is in progress.
     */
    public data object InProgress : PreparePaymentResult()
}
