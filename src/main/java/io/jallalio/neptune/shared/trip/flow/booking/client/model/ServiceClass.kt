/*
 * Closed set of service classes where each case is a singleton, and Invalid is a case of its own.
 */
package io.jallalio.neptune.shared.trip.flow.booking.client.model

sealed class ServiceClass {
    data object Classic : ServiceClass()
    data object Express : ServiceClass()
    data object Autonomous : ServiceClass()
    data object WheelchairAccessible : ServiceClass()
    data object Invalid : ServiceClass()
}
