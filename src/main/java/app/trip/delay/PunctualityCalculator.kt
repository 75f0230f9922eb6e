/*
 * Maps a trip's pickup and delivery punctuality flags to one of four PunctualityResult cases, and
 * every case carries the minutes until pickup. Cases with a late delivery also get the end of the
 * delivery window and a delay amount from the use case's TripDelayHelpers. A missing schedule
 * counts as on time.
 */
package app.trip.delay

import app.trip.punctuality.PunctualityResult
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.Punctuality
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo

/**
 * Calculate the punctuality state of a trip and minutes until pickup.
 */
class PunctualityCalculator(
    private val useCase: TripPunctualityUseCase
) : suspend (TripInfo?, Long?) -> PunctualityResult {

    override suspend fun invoke(
        tripInfo: TripInfo?,
        minutesUntilPickup: Long?
    ): PunctualityResult {
        // A missing minutes value is reported as 0 rather than null.
        val minutes = minutesUntilPickup ?: 0
        val schedule = tripInfo?.schedule
        val pickupPunctuality = schedule?.pickupPunctuality
        val deliveryPunctuality = schedule?.deliveryPunctuality

        return when {
            schedule == null -> PunctualityResult.OnTime(minutesUntilPickup = minutes)

            // Any flag other than Delayed, null included, counts as punctual here.
            pickupPunctuality != Punctuality.Delayed &&
                    deliveryPunctuality != Punctuality.Delayed ->
                PunctualityResult.OnTime(minutesUntilPickup = minutes)

            pickupPunctuality != Punctuality.Delayed &&
                    deliveryPunctuality == Punctuality.Delayed -> {
                // The !! holds because a non-null schedule means tripInfo was non-null.
                val newDeliveryTime = tripInfo!!.deliveryTimeRange.end
                // For example, a scheduled delivery 40 minutes after the window end gives 40; any
                // result below 1 becomes 1.
                val delayMinutes = useCase.calculateDeliveryDelayAmount.deliveryDelayMinutes(tripInfo)
                PunctualityResult.DeliveryDelayed(minutes, newDeliveryTime, delayMinutes)
            }

            pickupPunctuality == Punctuality.Delayed &&
                    deliveryPunctuality != Punctuality.Delayed -> {
                val newPickupTimeStart = tripInfo!!.deliveryTimeRange.start
                val newPickupTimeEnd = tripInfo.deliveryTimeRange.end
                PunctualityResult.PickupDelayed(minutes, newPickupTimeStart, newPickupTimeEnd)
            }

            // When both are late, this uses the same delivery end and delay amount as the
            // delivery-only case.
            pickupPunctuality == Punctuality.Delayed && deliveryPunctuality == Punctuality.Delayed -> {
                val newDeliveryTime = tripInfo!!.deliveryTimeRange.end
                val delayMinutes = useCase.calculateDeliveryDelayAmount.deliveryDelayMinutes(tripInfo)
                PunctualityResult.BothDelayed(minutes, newDeliveryTime, delayMinutes)
            }

            else -> PunctualityResult.OnTime(minutesUntilPickup = minutes)
        }
    }
}
