package io.jallalio.neptune.feature.trip.flow.waiting.state.scene

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import io.jallalio.neptune.shared.trip.flow.model.model.DallaTo
import m3.ViewModelScopes
import app.dallato.GetWalkingToDestinationDuration
import app.dallato.DallaToFlow
import app.pusher2.TripInfoRepository
import uj0.CombinedFlow
import uj0.Flows
import uj0.NotNullFlow
import uj0.OnEachFlow

internal class WaitingForTripCommitmentFooterViewModel(
    private val tripInfoRepository: TripInfoRepository<TripInfo>,
    getWalkingToDestinationDuration: GetWalkingToDestinationDuration,
) : ViewModel() {

    internal data class ViewState(
        val isTripPrebooked: Boolean = false,
        val walkingToDestinationDuration: DallaTo? = null,
        val destinationAddress: String? = null,
    )

    /**
     * Holds the defaults (not prebooked, no duration, no address) until both inputs are known.
     */
    val viewState = MutableLiveData(ViewState())

    /**
     * Collection runs in the view model's scope, so it stops when that scope is cancelled.
     */
    init {
        val tripInfo = tripInfoRepository.get()
        // Walking duration derived from the trip info held by the use case
        val dallaTo = Flows.flowOn(
            getWalkingToDestinationDuration.dispatcher,
            DallaToFlow(
                getWalkingToDestinationDuration.tripInfoRepository.get(),
                getWalkingToDestinationDuration,
            ),
        )

        /**
         * Returns null until both trip info and walking duration exist.
         */
        val computeFooterViewState = ComputeFooterViewState(this)

        // States that can't be computed yet (null) are skipped
        Flows.launchIn(
            OnEachFlow(
                FooterViewStateSetter(viewState),
                NotNullFlow(CombinedFlow(tripInfo, dallaTo, computeFooterViewState)),
            ),
            ViewModelScopes.scopeFor(this),
        )
    }
}
