package cancelstatus

import io.jallalio.neptune.shared.trip.flow.fees.client.model.CancellationFeeVariant

/**
 * Whether the active trip can be cancelled: Idle when there is no trip to cancel, Cancelling while
 * it can be (with the fee that applies now), Succeeded once the trip info reports it cancelled.
 */
sealed class TripCancelStatus {
    data object Idle : TripCancelStatus()

    sealed class Progress : TripCancelStatus() {
        abstract val tripId: String

        data class Cancelling(
            override val tripId: String,
            @JvmField val feeVariant: CancellationFeeVariant,
        ) : Progress()

        data class Succeeded(override val tripId: String) : Progress()
    }
}
