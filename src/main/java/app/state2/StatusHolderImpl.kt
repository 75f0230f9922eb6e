package app.state2

import app.map.items.MapCameraTransition
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import oj0.a_2

class StatusHolderImpl : StatusHolder {

    private val stateSubject: a_2<MapCameraTransition> = a_2.n(MapCameraTransition.TransitionTarget.DefaultTarget(null))
    private val _state = MutableStateFlow<MapCameraTransition>(MapCameraTransition.TransitionTarget.DefaultTarget(null))

    override fun getStatusFlow(): StateFlow<MapCameraTransition> = _state
    override fun setStatus(state: MapCameraTransition) {
        stateSubject.d(state)
        _state.value = state
    }


}
