/*
 * Shows the loading and error states for the price reductions. The init block combines the
 * selected offer reduction flow with the repository's bottomSheetExpanded flow and maps each pair
 * through mergeData. It then writes the result to the LiveData for as long as viewModelScope
 * lives.
 */
package io.jallalio.neptune.feature.trip.flow.pelbevo.scene.trippricereductionsstate

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.pricing.TripPelbeVoService
import app.pricing.offer.GetSelectedOfferReduction
import app.altatro.ZenteVanStateRepository
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pricing.reduction.OfferState

internal class TripPriceReductionsStateViewModel(
    private val tripPelbeVoRepository: TripPelbeVoService,
    private val zenteVanStateRepository: ZenteVanStateRepository,
    getSelectedOfferReduction: GetSelectedOfferReduction,
    private val analyticsHelper: Analytics
) : ViewModel() {

    /**
     * Starts as Gone so observers see a value before either flow emits.
     */
    val viewState = MutableLiveData<ViewState>(ViewState.Gone)

    init {
        // combine emits only after both flows have emitted once, then again on each new value from
        // either flow.
        combine(
            getSelectedOfferReduction(),
            zenteVanStateRepository.bottomSheetExpanded,
            ::mergeData
        ).onEach(viewState::setValue).launchIn(viewModelScope)
    }

    private fun mergeData(
        offerReductionState: OfferState,
        isCouponOfferable: Boolean
    ): ViewState {
        // Initial and Success both give Gone. For Error, retry is enabled only when the second
        // flow's value is false; for example, false gives ReductionsError(true).
        return when (offerReductionState) {
            is OfferState.Initial -> ViewState.Gone
            is OfferState.Success -> ViewState.Gone
            is OfferState.Loading -> ViewState.ReductionsLoading
            is OfferState.Error -> ViewState.ReductionsError(!isCouponOfferable)
        }
    }

    sealed class ViewState {
        open val isRetryButtonEnabled: Boolean
            get() = false

        data object Gone : ViewState()
        data object ReductionsLoading : ViewState()
        data class ReductionsError(override val isRetryButtonEnabled: Boolean) : ViewState()
    }
}
