/*
 * Defines the contract for a location source: a shared flow of resolution states, a shared flow of
 * locations (null when none is available), and subscribe and unsubscribe calls keyed by name.
 */
package app.location3

import app.location4.LocationResolution
import io.jallalio.neptune.contract.model.Location
import kotlinx.coroutines.flow.SharedFlow

interface LocationProvider {
    val locationState: SharedFlow<LocationResolution>
    val locationEvents: SharedFlow<Location?>
    fun subscribe(subscriber: String)
    fun unsubscribe(subscriber: String)
}
