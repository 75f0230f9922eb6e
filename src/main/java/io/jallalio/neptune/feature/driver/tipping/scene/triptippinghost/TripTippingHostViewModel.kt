/*
 * Turns tipping requests from the repository's state flow into LiveData events for the host
 * fragment. It collects them for as long as the view model's scope is alive.
 */
package io.jallalio.neptune.feature.driver.tipping.scene.triptippinghost

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import app.util.event.Event
import app.trip.action.TripAction
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.tipping7.TippingRepository

open class TripTippingHostViewModel(
    private val driverTippingRepository: TippingRepository
) : ViewModel() {
    sealed class Action {
        data class ShowDriverTipping(val invocationSource: TripAction) : Action()
    }

    val events = MutableLiveData<Event<Action>>()

    /**
     * Null states are dropped. Each repository event is consumed once and wrapped again in a new
     * Event, so the fragment consumes it separately. Setting value directly works because
     * viewModelScope runs on the main dispatcher.
     */
    init {
        // Forward every pending tipping request from the repository as a one-shot UI event
        driverTippingRepository
            .state
            .filterNotNull()
            .onEach { event ->
                event.consume { invocationSource ->
                    events.value = Event(Action.ShowDriverTipping(invocationSource))
                }
            }
            .launchIn(viewModelScope)
    }
}
