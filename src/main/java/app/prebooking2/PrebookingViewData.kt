/*
 * Carries what one prebooking row shows: trip times and places, the seat count, a nullable
 * effective price, and visibility or enablement flags for the cancel controls and the
 * wheelchair-access subtitle.
 */
package app.prebooking2

import io.jallalio.neptune.contract.model.Money
import io.jallalio.neptune.contract.model.NamedLocation
import io.jallalio.neptune.shared.trip.flow.core.model.TemporalPhase
import io.jallalio.neptune.shared.trip.flow.model.model.ZonedTimeRange

data class PrebookingViewData(
    val tripId: String,
    val pickupDateTime: TemporalPhase,
    val originAddress: NamedLocation,
    val deliveryTimeRange: ZonedTimeRange,
    val destinationAddress: NamedLocation,
    val seats: Int,
    val effectivePrice: Money?,
    val isCancelButtonEnabled: Boolean,
    val isCancelButtonVisible: Boolean,
    val isCancelLoaderVisible: Boolean,
    val isWheelchairAccessSubtitleVisible: Boolean
)
