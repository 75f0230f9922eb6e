package app.util2

import io.jallalio.neptune.feature.customer.client.model.ClientCustomerProfile
import io.jallalio.neptune.feature.customer.model.CustomerProfile

/**
 * Maps the client's profile to the app's model, field by field; the whitelisting block is not part
 * of the client's profile and keeps its default.
 */
fun ClientCustomerProfile.toCustomerProfile() = CustomerProfile(
    firstName = firstName,
    lastName = lastName,
    phoneNumber = phoneNumber,
    email = email,
    locale = locale,
    isPhoneNumberVerified = isPhoneNumberVerified,
    isEmailVerified = isEmailVerified,
    hasVisualImpairment = hasVisualImpairment,
    extendedWalkingTime = extendedWalkingTime,
    wheelchairAccess = wheelchairAccess,
    severelyDisabledState = severelyDisabledState,
    brivaTorActive = brivaTorActive,
)
