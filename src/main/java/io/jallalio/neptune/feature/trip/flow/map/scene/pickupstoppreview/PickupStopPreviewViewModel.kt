/*
 * Turns trip info updates into the pickup stop preview's state and navigation actions. Every
 * TripInfo published by the sync source, null included, goes through updateViewState. Before
 * pickup with a known pickup stop, it sets the stop's display location; otherwise it posts
 * NavigateBack for the route to handle. The up button posts NavigateUp through onNavigateUp.
 */
package io.jallalio.neptune.feature.trip.flow.map.scene.pickupstoppreview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.util.event.Event
import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.pusher2.PusherSyncSource as SyncSource
import app.trip.pickup.IsBeforePickup

@HiltViewModel
class PickupStopPreviewViewModel @Inject constructor(
    tripInfoRepository: SyncSource<TripInfo>,
    private val isBeforePickup: IsBeforePickup,
) : ViewModel() {

    private val _viewState = MutableStateFlow<ViewState>(ViewState.Initial)
    val viewState: StateFlow<ViewState> get() = _viewState.asStateFlow()

    /**
     * Null means that no action has been posted yet.
     */
    private val _viewAction = MutableStateFlow<Event<ViewAction>?>(null)
    val viewAction: StateFlow<Event<ViewAction>?> get() = _viewAction.asStateFlow()

    init {
        // Collection runs in viewModelScope, so it starts when the view model is built and stops
        // when the view model is cleared.
        tripInfoRepository.publishedData
            .onEach(::updateViewState)
            .launchIn(viewModelScope)
    }

    fun onNavigateUp() {
        _viewAction.value = Event(ViewAction.NavigateUp)
    }

    /**
     * A null tripInfo hands a null status to isBeforePickup. A state that is already Set stays Set
     * when a later update posts NavigateBack.
     */
    private fun updateViewState(tripInfo: TripInfo?) {
        val tripExecutionStatus = tripInfo?.executionStatus
        // Display the pickup stop preview only while the trip is before pickup.
        // Otherwise, or if the pickup stop is missing, take the user back.
        if (isBeforePickup(tripExecutionStatus)) {
            tripInfo?.pickupStop?.let { stop ->
                _viewState.value = ViewState.Set(stop.displayLocation)
            } ?: run { _viewAction.value = Event(ViewAction.NavigateBack) }
        } else {
            _viewAction.value = Event(ViewAction.NavigateBack)
        }
    }

    sealed interface ViewState {
        data object Initial : ViewState
        data class Set(val location: Location) : ViewState
    }

    sealed interface ViewAction {
        data object NavigateUp : ViewAction
        data object NavigateBack : ViewAction
    }
}
