/*
 * Groups the date-time helper, the trip info source and the string cache with the delivery time
 * range states. DeliveryTimeRangeFlow reads dateTimeHelper from here to convert ranges.
 */
package app.trip.alerts

import app.locale.CacheStore
import app.pusher2.PusherSyncSource
import app.time.ZonedDateTimeHelper
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import io.jallalio.neptune.shared.trip.flow.model.model.ZonedTimeRange

class DeliveryTimeRangeStateProvider(
    val dateTimeHelper: ZonedDateTimeHelper,
    val tripInfoRepository: PusherSyncSource<TripInfo>,
    val stringCacheRepository: CacheStore
) {

    sealed class DeliveryTimeRangeState {
        data object Idle : DeliveryTimeRangeState()
        /**
         * Holds the trip id with both the actual and the offered delivery ranges, already
         * converted to zoned ranges.
         */
        data class Announce(
            val tripId: String,
            val deliveryZonedTimeRange: ZonedTimeRange,
            val offeredDeliveryZonedTimeRange: ZonedTimeRange
        ) : DeliveryTimeRangeState()
    }

}
