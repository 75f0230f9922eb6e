package app.triphistory

import app.trip2.TripHistoryResult2
import io.reactivex.rxjava3.core.Single
/**
 * Delivers trip history in the app model TripHistoryResult2 rather than the proto type.
 */
interface TripHistoryRepository {
    fun getTripHistory(): Single<TripHistoryResult2>
}
