package io.jallalio.neptune.feature.trip.flow.close.scene

import app.trip3.ActiveZenteVan
import app.trip3.TripCommander
import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.jallalio.neptune.shared.driver.tipping.client.tippinginfo.model.TippingInfo
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import androidx.lifecycle.viewModelScope
import app.pusher2.PusherSyncSource
import app.tipping7.TippingRepository
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

open class TripCloseViewModel(
    private val driverTippingRepository: TippingRepository,
    tippingInfoRepository: PusherSyncSource<TippingInfo>,
    getActiveTripInfo: ActiveZenteVan,
    private val storeTripCompletedOnClient: TripCommander,
    private val analyticsHelper: Analytics
) : ViewModel() {

    private var tripInfo: TripInfo? = null
    private var tippingInfo: TippingInfo? = null

    val state = MutableLiveData<ViewState>(ViewState.Initial)

    /**
     * Both callbacks store their value and recompute from the latest of both, so the state does
     * not depend on which stream emits first.
     */
    init {
        getActiveTripInfo.observeActiveTrip()
            .onEach { info: TripInfo? ->
                tripInfo = info
                updateState()
            }
            .launchIn(viewModelScope)

        tippingInfoRepository.publishedData.filterNotNull()
            .onEach { info: TippingInfo ->
                tippingInfo = info
                updateState()
            }
            .launchIn(viewModelScope)
    }

    /**
     * Closing a finished trip marks it completed here, so the trip flow leaves it.
     */
    fun onCloseClicked() {
        (state.value as? ViewState.Closable)?.also { storeTripCompletedOnClient.submitTrip(it.tripId) }
    }

    /*
        Emits the next state when any of the flows that the ViewModel subscribes to emits.
        The resulting state depends on the emitted results of the subscribed flows.
     */
    private fun updateState() {
        // Copy both fields into locals so the smart casts in the when below hold, since the
        // properties are mutable vars.
        val tripInfoFromStream = tripInfo
        val tippingInfoFromStream = tippingInfo
        state.setValue(
            when {
                // Missing trip info gives Closed whatever tipping state has arrived.
                tripInfoFromStream == null -> ViewState.Closed
                // A tip is offered only when the prepared tipping belongs to the same trip;
                // prepared tipping for another trip falls through to Closable.
                tippingInfoFromStream is TippingInfo.TippingPrepared &&
                    tippingInfoFromStream.tripId == tripInfoFromStream.tripId -> ViewState.TipAllowed
                else -> ViewState.Closable(tripInfoFromStream.tripId)
            }
        )
    }

    sealed class ViewState {
        /* Emitted as a fallback when trip info is missing. */
        data object Closed : ViewState()

        /* Emitted when trip info is present and no tipping is prepared for that trip. */
        data class Closable(val tripId: String) : ViewState()

        /* Emitted when tipping is prepared for the current trip. */
        data object TipAllowed : ViewState()

        /* Initial value before any of the subscribed flows has emitted. */
        data object Initial : ViewState()
    }
}
