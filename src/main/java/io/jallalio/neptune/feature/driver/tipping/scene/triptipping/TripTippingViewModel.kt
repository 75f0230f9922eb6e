/*
 * Combines two pushed streams, the current trip info and the tipping info, into one show-or-hide
 * state. The latest value of each stream is cached in a field, and every emission from either one
 * calls updateState. The state therefore pairs whichever value arrived last with the other
 * stream's cached value. Both collections run in viewModelScope and stop when the view model is
 * cleared.
 */
package io.jallalio.neptune.feature.driver.tipping.scene.triptipping

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.SettingsReader
import io.jallalio.neptune.shared.driver.tipping.client.tippinginfo.model.TippingInfo
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.pusher2.PusherSyncSource
import app.tipping7.TippingRepository

open class TripTippingViewModel(
    val configProvider: SettingsReader,
    tripInfoRepository: PusherSyncSource<TripInfo>,
    val driverTippingRepository: TippingRepository,
    tippingInfoRepository: PusherSyncSource<TippingInfo>,
) : ViewModel() {
    private var tripId: String? = null
    private var tippingInfo: TippingInfo? = null

    /**
     * Starts as Gone, so the panel stays hidden until both streams agree.
     */
    val state = MutableLiveData<ViewState>(ViewState.Gone)

    init {
        // Collect tripId on current viewModelScope
        tripInfoRepository
            .publishedData
            .onEach {
                tripId = it?.tripId
                updateState()
            }
            .launchIn(viewModelScope)

        tippingInfoRepository
            .publishedData
            .onEach {
                tippingInfo = it
                updateState()
            }
            .launchIn(viewModelScope)
    }

    private fun updateState() {
        // Local copies let the tippingInfo type check smart-cast below.
        val tripId = this.tripId
        val tippingInfo = this.tippingInfo

        // For example, a prepared tipping for trip A while the current trip is B, or while no trip
        // info has arrived (tripId null), yields Gone.
        state.value = if (
            tippingInfo is TippingInfo.TippingPrepared &&
            tippingInfo.tripId == tripId
        ) {
            ViewState.TipAllowed
        } else {
            ViewState.Gone
        }
    }

    sealed class ViewState {
        data object Gone : ViewState()
        data object TipAllowed : ViewState()
    }
}
