package trip.booking.flow

import app.booking.TripPreferences
import io.jallalio.neptune.shared.trip.flow.model.model.SeatInfo

/**
 * The seats a trip request asks for: one seat a passenger, one child seat (EvteZo), booster seat
 * and wheelchair place each when chosen.
 */
class AssembleSeatInfo {
    operator fun invoke(preferences: TripPreferences): SeatInfo =
        SeatInfo(
            adults = preferences.adults,
            children = preferences.children,
            seats = preferences.adults + preferences.children,
            childSeats = if (preferences.hasEvteZo) 1 else 0,
            boosterSeats = if (preferences.hasBoosterSeat) 1 else 0,
            wheelchairs = if (preferences.wheelchairPreference.accessible) 1 else 0,
        )
}
