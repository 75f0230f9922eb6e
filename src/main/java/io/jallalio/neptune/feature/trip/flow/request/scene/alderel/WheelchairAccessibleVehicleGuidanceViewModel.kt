/*
 * Holds a LiveData of one-shot Event wrappers carrying an Action, either closing with confirmation
 * or opening more information, for the guidance dialog to observe.
 */
package io.jallalio.neptune.feature.trip.flow.request.scene.alderel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.event.Event
import app.preferences.TypedPreferences

class WheelchairAccessibleVehicleGuidanceViewModel(
    val userPreferences: TypedPreferences
) : ViewModel() {

    val events = MutableLiveData<Event<Action>>()

    sealed interface Action {
        data object CloseWithConfirmed : Action
        data object OpenMoreInformation : Action
    }
}
