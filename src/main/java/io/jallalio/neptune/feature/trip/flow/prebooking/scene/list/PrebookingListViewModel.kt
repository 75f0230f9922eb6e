package io.jallalio.neptune.feature.trip.flow.prebooking.scene.list

import analytics.Analytics
import androidx.annotation.StringRes
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.obmeria.BookingRepository
import app.zalronor.PrebookingCancelErrorMapper
import app.util.event.Event
import app.animation.CombineDualObservedFirst
import app.animation.CombineDualObservedLast
import io.jallalio.neptune.shared.trip.flow.prebooking.client.model.Prebooking
import io.jallalio.neptune.shared.trip.flow.prebooking.client.model.PrebookingInfo
import app.prebooking2.PrebookingViewData
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import prebooking.status.CancelledPrebookingFilter
import prebooking.status.WaitingForExecutionFilter
import app.pusher2.PusherSyncSource
import app.time.TemporalPhaseResolver
import app.time.ZonedDateTimeHelper

open class PrebookingListViewModel(
    val analyticsHelper: Analytics,
    protected val temporalPhaseTimeHelper: TemporalPhaseResolver,
    protected val dateTimeHelper: ZonedDateTimeHelper,
    private val prebookingInfoRepository: PusherSyncSource<PrebookingInfo>,
    private val zalroNorRepository: BookingRepository,
    private val filterForActivePrebookings: WaitingForExecutionFilter,
    private val filterForCancelledPrebookings: CancelledPrebookingFilter,
    private val cancelPrebookingErrorMessageResolver: PrebookingCancelErrorMapper
) : ViewModel() {

    /**
     * Starts as an empty list, not null, so the combined state can be built before the first
     * publish.
     */
    private val prebookings = MutableLiveData<List<Prebooking>>(emptyList())
    private val cancelLoader = MutableLiveData(false)

    val viewState: MediatorLiveData<ViewState>

    var selectedTripId: String? = null

    val events = MutableLiveData<Event<ViewEvent>>()

    init {
        val mediator = MediatorLiveData<ViewState>()
        // Set before any source is added, so observers render an empty list immediately.
        mediator.value = ViewState(emptyList())
        viewState = mediator

        prebookingInfoRepository
            .publishedData
            .onEach {
                val activePrebookings = it.activePrebookings
                val cancelledPrebookings = it.canceledPrebookings
                // filterForCancelledPrebookings is invoked once per emission with the cancelled
                // list, and its result maps each active entry that passed the waiting filter.
                prebookings.value = activePrebookings.filter(filterForActivePrebookings)
                    .map(filterForCancelledPrebookings(cancelledPrebookings))
            }.launchIn(viewModelScope)

        // Rebuild the view state whenever either source changes
        val mediate = PrebookingListMapper(this)
        // MediatorLiveData observes these sources only while viewState has active observers; the
        // repository collection above keeps running regardless.
        viewState.addSource(prebookings, CombineDualObservedFirst(viewState, mediate, cancelLoader))
        viewState.addSource(cancelLoader, CombineDualObservedLast(viewState, mediate, prebookings))
    }

    data class ViewState(val prebookings: List<PrebookingViewData>)

    sealed class ViewEvent {
        data object ShowCancelPrebooking : ViewEvent()
        data object NavigateBack : ViewEvent()
        data class ShowCancelPrebookingError(@StringRes val titleResId: Int, @StringRes val descriptionResId: Int) : ViewEvent()
    }
}
