package io.jallalio.neptune.feature.customer.client.model

/**
 * @param emailVerificationCode The received email verification code
 */
data class VerifyEmailRequest(
    val emailVerificationCode: String,
)
