/*
 * Bundles a trip, its service area and ready payment data for starting payment.
 */
package io.jallalio.neptune.feature.trip.payment.model

data class InitiateTripPaymentRequest(
    val state: Any,
    val tripId: String,
    val serviceAreaUuid: String,
    val tripPaymentData: TripPaymentData.Ready
)
