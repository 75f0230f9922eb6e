/*
 * Builds the header state for a trip in progress from three flows: the latest non-null trip info
 * from tripInfoRepository, the rendezvous state from getBoardingModule and the value from
 * shouldShowAlriRio. Every new value from any of them recomputes a ViewState. States for trips
 * missing either stop are dropped, and the rest go to viewState while viewModelScope is active.
 */
package io.jallalio.neptune.feature.trip.flow.eta.scene.timelineheader

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import app.trip.pickup.PickupStateFlow
import app.pusher2.PusherSyncSource
import app.trip3.RendezvousStateFlow
import app.trip.pickup.IsBeforePickup
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.altatro.ZenteVanStateRepository

class TripTimelineHeaderForActiveTripViewModel internal constructor(
    private val zenteVanStateRepository: ZenteVanStateRepository,
    private val tripInfoRepository: PusherSyncSource<TripInfo>,
    getBoardingModule: RendezvousStateFlow,
    shouldShowAlriRio: PickupStateFlow,
    private val isBeforePickup: IsBeforePickup
) : ViewModel() {

    val viewState = MutableLiveData<ViewState>()

    init {
        // combine waits until all three flows have emitted once, then recomputes on each new value
        // from any of them using the latest of the others; returning null from the lambda marks a
        // trip without a pickup or delivery stop.
        val viewStates = combine(
            tripInfoRepository.publishedData.filterNotNull(),
            getBoardingModule.observeRendezvousState(),
            shouldShowAlriRio.combinedFlow()
        ) { tripInfo, boardingModule, showAlriRio ->
            // No state until the trip has both stops.
            ViewState(
                isBeforePickup = isBeforePickup(tripInfo.executionStatus),
                pickupStopName = tripInfo.pickupStop?.name ?: return@combine null,
                deliveryStopName = tripInfo.deliveryStop?.name ?: return@combine null,
                isDragHandleVisible = showAlriRio,
                isTopModule = boardingModule == RendezvousStateFlow.RendezvousState.NotAvailable
            )
        }
        // Dropping nulls leaves viewState holding its last complete state instead of clearing it;
        // collection stops when viewModelScope is cancelled.
        viewStates.filterNotNull().onEach(viewState::setViewState).launchIn(viewModelScope)
    }

    /**
     * isTopModule is true only when the rendezvous state is NotAvailable; the stop names are the
     * maps taken straight from the trip's stops.
     */
    data class ViewState(
        val isBeforePickup: Boolean,
        val pickupStopName: Map<String, String>,
        val deliveryStopName: Map<String, String>,
        val isDragHandleVisible: Boolean,
        val isTopModule: Boolean
    )
}
