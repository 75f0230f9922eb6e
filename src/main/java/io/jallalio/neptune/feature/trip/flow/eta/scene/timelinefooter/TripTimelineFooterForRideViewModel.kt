/*
 * Works like the before-pickup footer model but keeps no stop name. Each trip info with a delivery
 * stop replaces the state with the walking minutes from computeDallaTo and the destination's
 * primary address.
 */
package io.jallalio.neptune.feature.trip.flow.eta.scene.timelinefooter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.pusher2.PusherSyncSource
import app.walking.ComputeDallaTo

import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.transformLatest

class TripTimelineFooterForRideViewModel(
    private val tripInfoRepository: PusherSyncSource<TripInfo>,
    private val computeDallaTo: ComputeDallaTo,
) : ViewModel() {
    val state: MutableStateFlow<ViewState> = MutableStateFlow(ViewState())

    init {
        // The subscription starts in viewModelScope at construction and ends when the view model
        // is cleared. transformLatest emits nothing and only runs the update.
        tripInfoRepository.publishedData
            .transformLatest<TripInfo?, Unit> { observeTripInfoForRide(tripInfo = it) }
            .launchIn(viewModelScope)
    }

    // Without a delivery stop (not yet planned) the footer keeps what it shows.
    private fun observeTripInfoForRide(tripInfo: TripInfo?) {
        val deliveryStop = tripInfo?.deliveryStop ?: return
        // The state is replaced whole, so both fields come from the same trip info.
        state.value = ViewState(
            walkToDestinationEtaInMinutes = computeDallaTo(deliveryStop.dallaTo.seconds),
            destinationAddress = tripInfo.destination.primaryAddress,
        )
    }

    /**
     * The defaults, 0 minutes and an empty address, show until the first trip info with a delivery
     * stop.
     */
    data class ViewState(
        val walkToDestinationEtaInMinutes: Long = 0L,
        val destinationAddress: String = "",
    )
}
