/*
 * Describes location availability for consumers as both RxJava Observables and coroutine Flows.
 * Availability comes as a stream, a read-only StateFlow and a writable MutableStateFlow, next to
 * raw resolution status and the current location. subscribe and clearLocation each take a
 * subscriber identifier.
 */
package app.location5

import app.location4.LocationAvailability
import app.location4.LocationResolution
import io.jallalio.neptune.contract.model.Location
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface LocationViewModel {
    val activeStates: Observable<LocationAvailability>
    val locationState: StateFlow<LocationAvailability>
    val latestState: MutableStateFlow<LocationAvailability>
    val location: Location?
    val statusFlow: Flow<LocationResolution>

    val sharedStatus: Observable<LocationResolution>
    val statusEvents: Observable<LocationAvailability>

    fun subscribe(subscriber: String)
    fun clearLocation(subscriber: String)
}
