/*
 * Keeps the drop-off footer state in step with the published trip info. Each trip info with a
 * delivery stop replaces the whole state with the stop's localized name, the walking minutes from
 * computeDallaTo and the destination's primary address.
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

class TripTimelineFooterForBeforePickupViewModel(
    private val tripInfoRepository: PusherSyncSource<TripInfo>,
    private val computeDallaTo: ComputeDallaTo,
) : ViewModel() {
    val state: MutableStateFlow<ViewState> = MutableStateFlow(ViewState())

    init {
        // The subscription starts in viewModelScope at construction, so it ends when the view
        // model is cleared. transformLatest emits nothing here; it only runs the non-suspending
        // update for each value.
        tripInfoRepository.publishedData
            .transformLatest<TripInfo?, Unit> { observeTripInfoForBeforePickup(tripInfo = it) }
            .launchIn(viewModelScope)
    }

    // Without a delivery stop (not yet planned) the footer keeps what it shows.
    private fun observeTripInfoForBeforePickup(tripInfo: TripInfo?) {
        val deliveryStop = tripInfo?.deliveryStop ?: return
        // The state is built whole, so all three fields come from the same trip info.
        state.value = ViewState(
            localizedDeliveryAddress = deliveryStop.name,
            walkToDestinationEtaInMinutes = computeDallaTo(deliveryStop.dallaTo.seconds),
            destinationAddress = tripInfo.destination.primaryAddress,
        )
    }

    /**
     * These defaults are what the footer shows before the first trip info with a delivery stop
     * arrives.
     */
    data class ViewState(
        val localizedDeliveryAddress: Map<String, String> = emptyMap(),
        val walkToDestinationEtaInMinutes: Long = 0L,
        val destinationAddress: String = "",
    )
}
