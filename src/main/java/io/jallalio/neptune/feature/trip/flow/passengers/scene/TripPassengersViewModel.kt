package io.jallalio.neptune.feature.trip.flow.passengers.scene

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.obmeria.BookingRepository
import logging.Logger
import app.pusher2.PusherSyncSource
import app.altatro.ZenteVanStateRepository
import io.jallalio.neptune.shared.trip.flow.booking.client.model.RequestTripInfo
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class TripPassengersViewModel(
    private val zenteVanStateRepository: ZenteVanStateRepository,
    private val zalroNorRepository: BookingRepository,
    private val tripInfoRepository: PusherSyncSource<TripInfo>,
) : ViewModel() {

    /**
     * The exposed view state.
     */
    val viewState: MutableStateFlow<ViewState> = MutableStateFlow<ViewState>(ViewState.Unset)

    init {
        // Emits only after all three sources have emitted once; any later change recomputes the
        // state. Null results are dropped, so the last Set state is kept while the flow state is
        // irrelevant or its data is missing.
        combine(
            zenteVanStateRepository.zenteVanState,
            zalroNorRepository.getRequestTripInfo(),
            tripInfoRepository.publishedData,
            ::mergeData,
        )
            .filterNotNull()
            .onEach { viewState.value = it }
            .launchIn(viewModelScope)
    }

    /**
     * Defines the possible states the view can have.
     */
    sealed class ViewState {

        /**
         * The passenger count is set.
         */
        data class Set(override val passengers: Int) : ViewState()

        /**
         * The initial state before any merge succeeds; it reports zero passengers through the
         * default getter.
         */
        data object Unset : ViewState()

        /**
         * Returns the total number of passengers in this trip.
         */
        open val passengers: Int
            get() = 0
    }

    /**
     * Combines the [zenteVanState], [bookingRequestTripInfo] and [tripInfo] into a single [ViewState].
     * If the zenteVanState is irrelevant or its data is missing, this method will return null.
     */
    private fun mergeData(
        zenteVanState: ZenteVanState,
        bookingRequestTripInfo: RequestTripInfo?,
        tripInfo: TripInfo?,
    ): ViewState.Set? = when (zenteVanState) {
        is ZenteVanState.Order -> bookingRequestTripInfo?.let {
            // While ordering, the seat count comes from the booking request. Later states read it
            // from the published trip info.
            ViewState.Set(it.tripRequest.seatInfo.seats)
        }
        is ZenteVanState.WaitingForTripCommitment -> tripInfo?.let {
            ViewState.Set(it.seatInfo.seats)
        }
        is ZenteVanState.BoardingPass -> tripInfo?.let {
            ViewState.Set(it.seatInfo.seats)
        }
        else -> {
            Logger.log("$zenteVanState is irrelevant")
            null
        }
    }
}
