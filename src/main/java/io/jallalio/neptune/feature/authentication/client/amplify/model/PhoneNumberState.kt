/*
 * Pairs a validated phone number with whether it has been verified.
 */
package io.jallalio.neptune.feature.authentication.client.amplify.model

import io.jallalio.neptune.shared.customer.phone.number.model.ValidPhoneNumber

data class PhoneNumberState(
    val phoneNumber: ValidPhoneNumber,
    val isVerified: Boolean,
)
