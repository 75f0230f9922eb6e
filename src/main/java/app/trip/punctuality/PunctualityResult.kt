package app.trip.punctuality

import androidx.annotation.StringRes
import io.jallalio.neptune.R
import java.util.Date

/**
 * The punctuality of a trip before pickup and the minutes until pickup (made by
 * PunctualityCalculator, shown by the rendezvous module: its
 * `Punctuality`/`Estimation`). The titles take the vehicle label and the minutes.
 */
sealed class PunctualityResult {
    abstract val minutesUntilPickup: Long

    @get:StringRes
    val pickupTitle: Int get() = R.string.tripRendezvous_pickup_title

    @get:StringRes
    val arrivalTitle: Int get() = R.string.tripRendezvous_arrival_title

    @get:StringRes
    val pickupDescription: Int get() = R.string.tripRendezvous_pickup_description

    @get:StringRes
    val arrivalDescription: Int get() = R.string.tripRendezvous_arrival_description

    data class OnTime(override val minutesUntilPickup: Long) : PunctualityResult()

    /** The pickup is late: the drop-off is shown as the trip's delivery range. */
    data class PickupDelayed(
        override val minutesUntilPickup: Long,
        val newPickupTimeStart: Date,
        val newPickupTimeEnd: Date,
    ) : PunctualityResult()

    data class DeliveryDelayed(
        override val minutesUntilPickup: Long,
        val newDeliveryTime: Date,
        val delayMinutes: Long,
    ) : PunctualityResult()

    data class BothDelayed(
        override val minutesUntilPickup: Long,
        val newDeliveryTime: Date,
        val delayMinutes: Long,
    ) : PunctualityResult()
}
