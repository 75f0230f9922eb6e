/*
 * Pairs the payment method data to be created with a VerificationCapability that may be null.
 */
package io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model

import io.jallalio.neptune.shared.payment.verification.client.verification.model.VerificationCapability

data class CreatePaymentMethod(
    val data: CreatePaymentMethodData,
    val verificationCapability: VerificationCapability?
)
