/*
 * A cold flow that maps each TripPreferences value to a possibility. For example, 0 adults and 0
 * children give Impossible, and 1 adult with 0 children gives Possible.
 */
package trip.booking.flow

import app.booking.TripPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Whether the chosen passengers allow a trip request: at least one adult or child.
 */
class SeatCountPossibilityMapper(
    private val preferencesFlow: Flow<TripPreferences>,
) : Flow<TripPreferencesHolder.ServiceAreaPossibility> {
    /**
     * Every collector starts its own collection of preferencesFlow. Nothing is cached or
     * deduplicated.
     */
    override suspend fun collect(collector: FlowCollector<TripPreferencesHolder.ServiceAreaPossibility>) {
        // One emission for each preferences value, in order, even when it repeats the previous
        // one.
        preferencesFlow.collect { preferences ->
            collector.emit(
                if (preferences.adults + preferences.children > 0) TripPreferencesHolder.ServiceAreaPossibility.Possible
                else TripPreferencesHolder.ServiceAreaPossibility.Impossible
            )
        }
    }
}
