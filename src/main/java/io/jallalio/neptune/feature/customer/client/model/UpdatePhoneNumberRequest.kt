package io.jallalio.neptune.feature.customer.client.model

/**
 * @param phoneNumber the new phone number
 */
data class UpdatePhoneNumberRequest(
    val phoneNumber: String,
)
