/*
 * Holds what PopupManagerFragment shares across its lifecycle: the injected popup controller, the
 * LiveData of wrapped popup events, and the job for the current collection, started on resume and
 * cancelled on pause.
 */
package io.jallalio.neptune.shared.popup.manager.scene

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.util.event.Event as ConsumableEvent
import javax.inject.Inject
import kotlinx.coroutines.Job
import app.result2.MessageResult
import app.popup2.PopupController

@HiltViewModel
open class PopupManagerViewModel @Inject constructor(
    val popupRepository: PopupController
) : ViewModel() {

    val popupEvents = MutableLiveData<ConsumableEvent<Event>>()
    var collectJob: Job? = null

    sealed class Event {
        data class ShowPopup(val popup: MessageResult) : Event()
    }
}
