/*
 * Decides whether the prebookings button should show by combining the van state from the
 * repository with the active prebookings list. The combined flow starts in init and runs in
 * viewModelScope. Each combined value passes through mergeData and is written into the state
 * LiveData that the fragment observes. The events LiveData carries ShowPrebookingList wrapped in
 * Event.
 */
package io.jallalio.neptune.feature.trip.flow.prebooking.scene.button

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.altatro.ZenteVanStateRepository
import app.util.event.Event
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import io.jallalio.neptune.shared.trip.flow.prebooking.client.model.Prebooking
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger
import prebooking.status.ActivePrebookingsSource

open class PrebookingsButtonViewModel @Inject constructor(
    val analyticsHelper: Analytics,
    private val zenteVanStateRepository: ZenteVanStateRepository,
    getActivePrebookings: ActivePrebookingsSource,
) : ViewModel() {

    sealed class ViewState {
        data object NoPrebookings : ViewState()

        data object ShowPrebookings : ViewState()
    }

    sealed class ViewModelEvent {
        data object ShowPrebookingList : ViewModelEvent()
    }

    /**
     * NoPrebookings is the value until both flows emit, because combine waits for a first value
     * from each source.
     */
    val state = MutableLiveData<ViewState>(ViewState.NoPrebookings)
    val events = MutableLiveData<Event<ViewModelEvent>>()

    init {
        val merged = combine(
            zenteVanStateRepository.zenteVanState,
            getActivePrebookings(),
            ::mergeData,
        )

        // viewModelScope runs on the main dispatcher, which setValue needs, and cancels collection
        // when the view model is cleared.
        merged.onEach(state::setValue).launchIn(viewModelScope)
    }

    private fun mergeData(
        zenteVanState: ZenteVanState,
        activePrebookings: List<Prebooking>,
    ): ViewState {
        // Runs on every emission from either source, so each change is logged with the latest
        // value of both.
        Logger.log(
            "Prebookings or state updated: " +
                "ZenteVanState=${zenteVanState::class.simpleName} " +
                "and active prebookings list: ${
                activePrebookings.map { "TripId=${it.tripId} Status=${it.prebookingStatus::class.simpleName}" }
                }",
        )

        return when {
            // Example: van state Origin with one active prebooking gives ShowPrebookings. Origin
            // with an empty list, or any other van state, gives NoPrebookings.
            zenteVanState == ZenteVanState.AddressSelection.Origin && activePrebookings.isNotEmpty() -> {
                ViewState.ShowPrebookings
            }
            else -> ViewState.NoPrebookings
        }
    }
}
