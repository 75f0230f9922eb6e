/*
 * Holds the gesture mode and loading flag in StateFlows starting at Disabled and false. Map bounds
 * are kept in a plain field starting at all zeros and are delivered to a single optional callback.
 */
package app.state2

import app.map.items.MapGestureMode
import app.map.items.MapPaddingState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ScreenStateHolderImpl : ScreenStateHolder {

    private val _state = MutableStateFlow<MapGestureMode>(MapGestureMode.Disabled)
    private var bounds = MapPaddingState(0, 0, 0, 0)

    /**
     * Only one callback is kept. Setting a new one replaces the previous one, and passing null
     * stops delivery.
     */
    private var onStateChanged: ((MapPaddingState) -> Unit)? = null


    private val _isLoading = MutableStateFlow(false)

    override fun getStateFlow(): StateFlow<MapGestureMode> = _state

    override fun setState(state: MapGestureMode) {
        _state.value = state
    }

    override fun setLoading(isLoading: Boolean) {
        _isLoading.value = isLoading
    }

    override fun getLoadingFlow(): StateFlow<Boolean> = _isLoading


    override fun setOnStateChanged(callback: ((MapPaddingState) -> Unit)?) {
        onStateChanged = callback

        // Immediately deliver the current bounds to the new callback
        callback?.invoke(bounds)
    }

    /**
     * Every call invokes the callback, even when value equals the current bounds. The StateFlow
     * setters, by contrast, do not re-emit equal values.
     */
    override fun setBounds(value: MapPaddingState) {
        bounds = value
        onStateChanged?.invoke(value)
    }
}
