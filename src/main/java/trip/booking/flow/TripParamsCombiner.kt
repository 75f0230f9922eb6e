/*
 * Merges origin, destination, trip preferences, referrer id and the extended-walking-time decision
 * into one Result each time any of them changes. Seat info is derived from the preferences through
 * AssembleSeatInfo. The combining and upstream collection run on the injected dispatcher.
 */
package trip.booking.flow

import app.obmeria.TripPreferencesRepository
import io.jallalio.neptune.contract.model.NamedLocation
import io.jallalio.neptune.shared.trip.flow.model.model.SeatInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

/**
 * Each call to createResultFlow starts its own combine over fresh source flows. Nothing is shared
 * between collectors beyond what the repository flows themselves share.
 */
class TripParamsCombiner(
    private val tripPreferencesRepository: TripPreferencesRepository,
    private val shouldRequestExtendedWalkingTime: ShouldRequestExtendedWalkingTime,
    private val assembleSeatInfo: AssembleSeatInfo,
    private val defaultDispatcher: CoroutineDispatcher,
) {
    /**
     * Emits only after all five sources have emitted once (origin and destination once set), then on every change with the latest
     * values of all five.
     */
    fun createResultFlow(): Flow<Result> = combine(
        tripPreferencesRepository.getOriginFlow().filterNotNull(),
        tripPreferencesRepository.getDestinationFlow().filterNotNull(),
        tripPreferencesRepository.getTripPreferencesFlow(),
        tripPreferencesRepository.getReferrerIdFlow(),
        shouldRequestExtendedWalkingTime(),
    ) { origin, destination, tripPreferences, referrerId, extendedWalkingTime ->
        Result(
            origin = origin,
            destination = destination,
            seatInfo = assembleSeatInfo(tripPreferences),
            referrerId = referrerId,
            extendedWalkingTime = extendedWalkingTime.shouldRequest,
        )
    }.flowOn(defaultDispatcher)

    /**
     * One snapshot of the latest values. referrerId stays nullable because its source is not
     * filtered, and extendedWalkingTime keeps only the shouldRequest flag of that source's value.
     */
    data class Result(
        val origin: NamedLocation,
        val destination: NamedLocation,
        val seatInfo: SeatInfo,
        val referrerId: String?,
        val extendedWalkingTime: Boolean,
    )
}
