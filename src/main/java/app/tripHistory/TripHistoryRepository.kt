package app.triphistory

import app.trip2.TripHistoryResult2
import si0.q_2

/**
 * Delivers trip history in the app model TripHistoryResult2 rather than the proto type.
 */
interface TripHistoryRepository {
    fun getTripHistory(): q_2<TripHistoryResult2>
}
