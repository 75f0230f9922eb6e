package app.triphistory

import app.trip2.TripHistoryResult
import io.reactivex.rxjava3.core.Single
/**
 * Delivers trip history in the app model TripHistoryResult rather than the proto type.
 */
interface TripHistoryRepository {
    fun getTripHistory(): Single<TripHistoryResult>
}
