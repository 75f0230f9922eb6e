/*
 * Groups one trip's cancellation and no-show fee info, and either of them may be null.
 */
package io.jallalio.neptune.shared.trip.flow.fees.client.model

data class TripFeeInfo(val tripId: String, val cancellationFeeInfo: CancellationFeeInfo?, val noShowFeeInfo: NoShowFeeInfo?)
