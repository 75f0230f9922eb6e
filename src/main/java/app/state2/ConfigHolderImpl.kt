/*
 * Keeps one MapZoomState in a MutableStateFlow that starts at Idle. setConfig replaces it, and
 * collectors see only values that differ from the current one.
 */
package app.state2

import app.map.items.MapZoomState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ConfigHolderImpl : ConfigHolder {


    private val _config = MutableStateFlow<MapZoomState>(MapZoomState.Idle)

    override fun setConfig(config: MapZoomState) {
        _config.value = config
    }
    override fun getConfigFlow(): StateFlow<MapZoomState> = _config


}
