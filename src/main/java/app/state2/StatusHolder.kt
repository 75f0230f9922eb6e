/*
 * Contract for setting a MapCameraTransition and observing the latest one as a StateFlow.
 */
package app.state2

import app.map.items.MapCameraTransition
import kotlinx.coroutines.flow.StateFlow

interface StatusHolder {

    fun setStatus(state: MapCameraTransition)
    fun getStatusFlow(): StateFlow<MapCameraTransition>
}
