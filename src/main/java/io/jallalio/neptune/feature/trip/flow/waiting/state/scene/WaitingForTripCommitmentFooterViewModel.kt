/*
 * Keeps a footer view state in LiveData up to date from two flows: the trip info published by the
 * repository, and a walking duration that DallaToFlow computes from the dependencies' own
 * trip-info source. Each time either flow emits, the latest values of both go through
 * ComputeFooterViewState. Null results are dropped and the rest are written to viewState.
 */
package io.jallalio.neptune.feature.trip.flow.waiting.state.scene

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import io.jallalio.neptune.shared.trip.flow.model.model.DallaTo
import androidx.lifecycle.viewModelScope
import app.dallato.DallaToDeps
import app.dallato.DallaToFlow
import app.pusher2.PusherSyncSource
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class WaitingForTripCommitmentFooterViewModel internal constructor(
    private val tripInfoRepository: PusherSyncSource<TripInfo>,
    getWalkingToDestinationDuration: DallaToDeps,
) : ViewModel() {

    data class ViewState(
        val isTripPrebooked: Boolean = false,
        val walkingToDestinationDuration: DallaTo? = null,
        val destinationAddress: String? = null,
    )

    /**
     * Starts with the defaults (not prebooked, no duration, no address) and keeps them until both
     * flows have produced a non-null value.
     */
    val viewState = MutableLiveData(ViewState())

    init {
        val tripInfo = tripInfoRepository.publishedData
        // Walking duration derived from the trip info held by the use case
        val dallaTo = DallaToFlow(
            getWalkingToDestinationDuration.tripInfoRepository.publishedData,
            getWalkingToDestinationDuration,
        ).flowOn(getWalkingToDestinationDuration.defaultDispatcher)

        val computeFooterViewState = ComputeFooterViewState(this)

        // States that can't be computed yet (null) are skipped
        combine(tripInfo, dallaTo, computeFooterViewState)
            .filterNotNull()
            .onEach(FooterViewStateSetter(viewState))
            .launchIn(viewModelScope)
    }
}
