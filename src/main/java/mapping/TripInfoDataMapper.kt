package mapping

import app.util3.Optional
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import io.reactivex.rxjava3.functions.Function

/**
 * The trip id of the pushed trip info; no trip info gives an empty Optional.
 */
class TripInfoDataMapper : Function<Optional<TripInfo>, Optional<String>> {
    override fun apply(tripInfo: Optional<TripInfo>): Optional<String> = Optional(tripInfo.value?.tripId)

    companion object {
        @JvmField
        val INSTANCE = TripInfoDataMapper()
    }
}
