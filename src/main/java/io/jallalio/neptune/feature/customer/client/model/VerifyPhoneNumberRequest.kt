package io.jallalio.neptune.feature.customer.client.model

/**
 * Request for verifying the customer's phone number
 * @param phoneNumber the (unverified) new phone number
 * @param code the verification code received for the phone number
 */
data class VerifyPhoneNumberRequest(
    val phoneNumber: String,
    val code: String,
)
