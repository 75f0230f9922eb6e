package io.jallalio.neptune.feature.trip.flow.address.selection.model

/**
 * The service-area state of the address being selected, which the address selection scene shows:
 * nothing, out of the service area, or one of the greetings that stand in for the service-area
 * notice.
 */
sealed class AddressInfoState {

    sealed class ServiceAreaException : AddressInfoState() {
        data object AirportException : ServiceAreaException()
        data object MehrTheaterException : ServiceAreaException()
        data object EmailVerificationException : ServiceAreaException()
    }

    data object NoneArea : AddressInfoState()
    data object OutOfServiceArea : AddressInfoState()
}
