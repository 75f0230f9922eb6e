/*
 * Works out whether a wheelchair seat can be offered by combining two streams: the trip
 * preferences and the seat parameters built from the confirmed destination's vehicle groups. Each
 * call to availability builds a new flow. That flow emits only after both sources have a value,
 * then again on each change, and it drops any result equal to the one before.
 */
package feature.wheelchair

import app.obmeria.TripPreferencesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class WheelchairPreferenceAvailability(
    private val tripPreferencesRepository: TripPreferencesRepository,
    private val getSeatParametersWithWheelchairSeats: ConfirmedDestinationVehicleGroups,
) {
    sealed interface Availability {
        data object NotAvailable : Availability

        data class Available(val isEnabled: Boolean) : Availability
    }

    fun availability(): Flow<Availability> {
        val tripPreferences = tripPreferencesRepository.tripPreferences()
        val wheelchairSeatsFlow =
            WheelchairSeatsFlow(
                locationSource =
                    getSeatParametersWithWheelchairSeats.getVehicleGroupsForConfirmedDestination
                        .getVehicleGroups(),
            ).distinctUntilChanged()
        return combine(
            tripPreferences,
            wheelchairSeatsFlow,
        ) { preferences, seatParameters ->
            if (seatParameters.maxWheelchairSeats > 0) {
                // Example: maxSeats 4 with 3 adults and 1 child gives isEnabled true, and a second
                // child makes it false.
                Availability.Available(
                    isEnabled = preferences.adults + preferences.children <= seatParameters.maxSeats,
                )
            } else {
                Availability.NotAvailable
            }
        }.distinctUntilChanged()
    }
}
