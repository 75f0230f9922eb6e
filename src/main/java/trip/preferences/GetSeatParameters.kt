/*
 * Emits seat parameters, recomputed whenever the trip preferences or the vehicle groups for the
 * confirmed destination change. Each combination picks a set of groups and passes it to
 * computeSeatParameters.
 */
package trip.preferences

import app.booking.SeatParameters
import app.obmeria.TripPreferencesRepository
import app.seating.computeSeatParameters
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import trip.booking.flow.ZalroNorDependencies

class GetSeatParameters(
    private val tripPreferencesRepository: TripPreferencesRepository,
    private val getVehicleGroupsForConfirmedDestination: ZalroNorDependencies,
    private val defaultDispatcher: CoroutineDispatcher
) {

    fun observeSeatParameters(): Flow<SeatParameters> =
        combine(
            tripPreferencesRepository.preferencesFlow(),
            getVehicleGroupsForConfirmedDestination()
        ) { preferences, vehicleGroups ->
            // With a wheelchair preference only groups with wheelchair seats count, if there are any.
            val wheelchairAccessibleGroups = vehicleGroups.filter { it.wheelchairSeats > 0 }
            // Without any group that has wheelchair seats, an accessible preference falls back to
            // all groups; for example, groups with 0 and 0 wheelchair seats leave the filter
            // empty, so the else branch runs.
            if (preferences.wheelchairPreference.accessible && wheelchairAccessibleGroups.isNotEmpty()) {
                computeSeatParameters(wheelchairAccessibleGroups, 0, 0, 0, 0)
            } else {
                computeSeatParameters(
                    vehicleGroups,
                    Int.MAX_VALUE,
                    Int.MAX_VALUE,
                    Int.MAX_VALUE,
                    Int.MAX_VALUE
                )
            }
        }.flowOn(defaultDispatcher).distinctUntilChanged()
}
