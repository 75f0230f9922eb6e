package greetingdata

import io.jallalio.neptune.contract.model.LocationBounds
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * What the trip greetings have done in this app session: the greeting areas already handled
 * ([greetingAreas]), whether the trip flow has left the origin step since the start
 * ([greetingFlag]) and whether the airport greeting was shown ([isAirportShown]). One instance is
 * shared by the greeting sources and the address info greeting (singleton id 800).
 */
class GreetingRepository {

    val greetingAreas: MutableSet<LocationBounds> = mutableSetOf()

    val greetingFlag: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private val airportShown = MutableStateFlow(false)
    val isAirportShown: StateFlow<Boolean> = airportShown.asStateFlow()

    fun shownAirport() {
        airportShown.value = true
    }
}
