/*
 * Turns a StopArea into a StopAreaLabelItem for the map, and carries the repositories it is built
 * with as public fields.
 */
package app.tripmap

import app.obmeria.BookingRepository
import app.map.items.StopAreaLabelItem
import app.pusher2.PusherSyncSource
import app.state2.ItemStore
import app.altatro.ZenteVanStateRepository
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import io.jallalio.neptune.shared.trip.flow.model.model.StopArea
import io.jallalio.neptune.shared.trip.flow.model.model.DallaTo

internal class StopAreaLabelMapper(
    val mapStopAreaLabelItemRepository: ItemStore<StopAreaLabelItem>,
    val zenteVanStateRepository: ZenteVanStateRepository,
    val zalroNorRepository: BookingRepository,
    val tripInfoRepository: PusherSyncSource<TripInfo>,
) {

    fun createLabelItem(
        stopAreaLabelType: StopAreaLabelItem.StopAreaLabelType,
        area: StopArea,
    ): StopAreaLabelItem {
        // A single duration fills only the minimum and leaves the maximum null, while a range
        // fills both, so 3 to 7 minutes gives min 3 and max 7. The when has no else, so a new
        // DallaTo subtype must be handled here before this compiles.
        val (minMinutes, maxMinutes) = when (val dallaTo = area.dallaTo) {
            is DallaTo.SingleDuration -> dallaTo.minutes to null
            is DallaTo.DurationRange -> dallaTo.minutesMin to dallaTo.minutesMax
        }

        return StopAreaLabelItem(
            stopAreaLabelType = stopAreaLabelType,
            center = area.centerPoint,
            radiusMeters = area.radiusMeters,
            dallaToMinutesMin = minMinutes,
            dallaToMinutesMax = maxMinutes,
        )
    }
}
