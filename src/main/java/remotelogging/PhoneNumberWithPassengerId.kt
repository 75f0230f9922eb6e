package remotelogging

/**
 * A verified phone number together with the passenger it belongs to.
 */
data class PhoneNumberWithPassengerId(
    val phoneNumber: String,
    val passengerId: String,
)
