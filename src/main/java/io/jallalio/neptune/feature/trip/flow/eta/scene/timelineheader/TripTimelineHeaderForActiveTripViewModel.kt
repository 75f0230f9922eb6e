package io.jallalio.neptune.feature.trip.flow.eta.scene.timelineheader

import androidx.lifecycle.ViewModel
import androidx.lifecycle.z_2
import flow.Flows
import flow.NotNullFlow
import flow.OnEachFlow
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import app.trip.pickup.PickupStateFlow
import app.pusher2.PusherSyncSource
import app.trip3.RendezvousStateFlow
import scope.ViewModelScopes
import trip.IsBeforePickup
import app.altatro.ZenteVanStateRepository

class TripTimelineHeaderForActiveTripViewModel(
    private val zenteVanStateRepository: ZenteVanStateRepository,
    private val tripInfoRepository: PusherSyncSource<TripInfo>,
    getBoardingModule: RendezvousStateFlow,
    shouldShowAlriRio: PickupStateFlow,
    private val isBeforePickup: IsBeforePickup
) : ViewModel() {

    /**
     * Written only by the collector started in init, with one ViewState per combined emission.
     */
    val viewState = z_2<ViewState>()

    init {
        // isBeforePickup() is called each time the combined sources emit rather than observed, so
        // a change in it alone produces no new state.
        val viewStates = Flows.combine(
            NotNullFlow(tripInfoRepository.publishedData()),
            getBoardingModule.observeRendezvousState(),
            shouldShowAlriRio.combinedFlow()
        ) { tripInfo, boardingModule, showAlriRio ->
            ViewState(
                isBeforePickup = isBeforePickup(),
                pickupStopName = tripInfo.pickup.stop.name,
                deliveryStopName = tripInfo.delivery.stop.name,
                isDragHandleVisible = showAlriRio,
                isTopModule = boardingModule == null
            )
        }
        Flows.launchIn(
            OnEachFlow(viewState::setValue, NotNullFlow(viewStates)),
            ViewModelScopes.getScope(this)
        )
    }

    data class ViewState(
        val isBeforePickup: Boolean,
        val pickupStopName: Map<String, String>,
        val deliveryStopName: Map<String, String>,
        val isDragHandleVisible: Boolean,
        val isTopModule: Boolean
    )
}
