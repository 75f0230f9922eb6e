/*
 * Holds the prebooking list screen's state: the raw prebookings, a cancel-loading flag and a
 * ViewState built from both. The published PrebookingInfo stream feeds prebookings through
 * PrebookingInfoHandler. Each change to prebookings or cancelLoader is combined by
 * PrebookingListMapper into a new ViewState. Cancellation runs through CancelPrebookingCoroutine,
 * and one-off UI actions go out through events.
 */
package io.jallalio.neptune.feature.trip.flow.prebooking.scene.list

import analytics.Analytics
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.obmeria.BookingRepository
import app.zalronor.PrebookingCancelErrorMapper
import app.prebooking.CancelPrebookingCoroutine
import app.prebooking.PrebookingInfoHandler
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
    val temporalPhaseTimeHelper: TemporalPhaseResolver,
    val dateTimeHelper: ZonedDateTimeHelper,
    private val prebookingInfoRepository: PusherSyncSource<PrebookingInfo>,
    val zalroNorRepository: BookingRepository,
    val filterForActivePrebookings: WaitingForExecutionFilter,
    val filterForCancelledPrebookings: CancelledPrebookingFilter,
    val cancelPrebookingErrorMessageResolver: PrebookingCancelErrorMapper
) : ViewModel() {

    /**
     * Starts empty so the combined state has a list to map before the first published info
     * arrives.
     */
    val prebookings = MutableLiveData<List<Prebooking>>(emptyList())
    /**
     * One of the two inputs of the view state, read by the mapper alongside the prebookings.
     */
    val cancelLoader = MutableLiveData(false)

    /**
     * Assigned in init and starts as an empty ViewState, so observers get a value at once.
     */
    val viewState: MediatorLiveData<ViewState>

    var selectedTripId: String? = null

    val events = MutableLiveData<Event<ViewEvent>>()

    init {
        val mediator = MediatorLiveData<ViewState>()
        mediator.value = ViewState(emptyList())
        viewState = mediator

        // Each published info replaces the waiting prebookings and ends a pending cancellation
        // once its trip shows up as cancelled (PrebookingInfoHandler).
        prebookingInfoRepository
            .publishedData
            .onEach(PrebookingInfoHandler(this)::invoke)
            .launchIn(viewModelScope)

        // Rebuild the view state whenever either source changes
        val mediate = PrebookingListMapper(this)
        // The casts drop the generic types so the untyped combiners can be used; they hold at
        // runtime because of type erasure.
        @Suppress("UNCHECKED_CAST")
        val combine = mediate as (Any?, Any?) -> Any?
        @Suppress("UNCHECKED_CAST")
        val result = viewState as MutableLiveData<Any?>
        // When prebookings changes, its new value is combined with the current cancelLoader value
        // and written to viewState.
        @Suppress("UNCHECKED_CAST")
        viewState.addSource(prebookings, CombineDualObservedFirst(result, combine, cancelLoader as LiveData<Any?>))
        // The mirror case: a change of cancelLoader is combined with the current prebookings.
        @Suppress("UNCHECKED_CAST")
        viewState.addSource(cancelLoader, CombineDualObservedLast(result, combine, prebookings as LiveData<Any?>))
    }

    /**
     * Cancels the given prebooking on the backend; the list leaves its loading state when the trip
     * is published as cancelled, or at once on an error.
     */
    suspend fun cancelPrebooking(tripId: String) {
        CancelPrebookingCoroutine(this, tripId).run()
    }

    /**
     * Holds display-ready view data, not the raw Prebooking models.
     */
    data class ViewState(val prebookings: List<PrebookingViewData>)

    sealed class ViewEvent {
        data object ShowCancelPrebooking : ViewEvent()
        data object NavigateBack : ViewEvent()
        /**
         * Carries string resource ids that the fragment passes to its error popup.
         */
        data class ShowCancelPrebookingError(@StringRes val titleResId: Int, @StringRes val descriptionResId: Int) : ViewEvent()
    }
}
