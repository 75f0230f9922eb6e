/*
 * Writes each MapCameraTransition into both a BehaviorSubject and a StateFlow, and both start at
 * TransitionTarget.Default(null). getStatusFlow exposes only the StateFlow.
 */
package app.state2

import app.map.items.MapCameraTransition
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import io.reactivex.rxjava3.subjects.BehaviorSubject

class StatusHolderImpl : StatusHolder {

    private val stateSubject: BehaviorSubject<MapCameraTransition> = BehaviorSubject.createDefault(MapCameraTransition.TransitionTarget.Default(null))
    private val _state = MutableStateFlow<MapCameraTransition>(MapCameraTransition.TransitionTarget.Default(null))

    override fun getStatusFlow(): StateFlow<MapCameraTransition> = _state
    override fun setStatus(state: MapCameraTransition) {
        // The subject emits every value, repeats included, while the StateFlow drops a value equal
        // to its current one.
        stateSubject.onNext(state)
        _state.value = state
    }


}
