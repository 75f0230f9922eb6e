/*
 * Contract for setting a MapZoomState and observing the latest one as a StateFlow.
 */
package app.state2

import app.map.items.MapZoomState
import kotlinx.coroutines.flow.StateFlow

interface ConfigHolder {

    fun setConfig(config: MapZoomState)
    fun getConfigFlow(): StateFlow<MapZoomState>
}
