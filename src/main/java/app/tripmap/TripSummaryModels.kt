package app.tripmap

import io.jallalio.neptune.contract.model.NamedLocation
import io.jallalio.neptune.shared.trip.flow.model.model.SeatInfo
import io.jallalio.neptune.shared.trip.flow.model.model.Stop

/**
 * The trip map's summaries of a trip (its caller
 * `TripInfoSummaryFlow`).
 */
object TripSummaryModels {
    /** A trip that has its pickup stop. */
    data class TripInfoSummary(
        val origin: NamedLocation,
        val seatInfo: SeatInfo,
        val pickupStop: Stop,
        val tripId: String,
        val serviceAreaUuid: String,
    )
}
