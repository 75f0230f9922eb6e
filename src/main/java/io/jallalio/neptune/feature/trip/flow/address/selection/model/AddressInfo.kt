package io.jallalio.neptune.feature.trip.flow.address.selection.model

/**
 * What is known about a selected pickup or drop-off address: the service area it lies in (null
 * outside every service area) and the places that have a greeting of their own.
 */
sealed class AddressInfo {
    abstract val serviceAreaUID: String?

    data class Pickup(
        override val serviceAreaUID: String?,
        val isAirport: Boolean,
    ) : AddressInfo()

    data class Dropoff(
        override val serviceAreaUID: String?,
        val isEnterprisePlace: Boolean,
    ) : AddressInfo()
}
