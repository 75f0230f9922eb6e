/*
 * Contract for holding a MapGestureMode and a loading flag as StateFlows. MapPaddingState bounds
 * are pushed to one optional callback instead of a flow.
 */
package app.state2

import app.map.items.MapGestureMode
import app.map.items.MapPaddingState
import kotlinx.coroutines.flow.StateFlow

interface ScreenStateHolder {

    fun setState(state: MapGestureMode)
    fun getStateFlow(): StateFlow<MapGestureMode>

    fun setLoading(isLoading: Boolean)
    fun getLoadingFlow(): StateFlow<Boolean>

    fun setBounds(bounds: MapPaddingState)
    fun setOnStateChanged(callback: ((MapPaddingState) -> Unit)?)
}
