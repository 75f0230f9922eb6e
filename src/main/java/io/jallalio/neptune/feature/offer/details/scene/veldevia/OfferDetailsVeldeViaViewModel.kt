/*
 * Exposes the selected offer's reduction as a state flow for the price card. On creation it
 * subscribes to GetSelectedOfferReduction and hands each emission to a ReductionHandler that holds
 * this view model. Collection is bound to viewModelScope, so it stops when the view model is
 * cleared.
 */
package io.jallalio.neptune.feature.offer.details.scene.veldevia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.jallalio.neptune.contract.model.Money
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pricing.reduction.PricePart
import veldevia.ReductionHandler
import app.pricing.offer.GetSelectedOfferReduction

class OfferDetailsVeldeViaViewModel(
    getSelectedOfferReduction: GetSelectedOfferReduction,
) : ViewModel() {

    /**
     * Starts as Loading; nothing in this class writes to it.
     */
    val state: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.Loading)

    init {
        getSelectedOfferReduction()
            .onEach(ReductionHandler(this)::invoke)
            .launchIn(viewModelScope)
    }

    sealed interface ViewState {
        data object Loading : ViewState

        data class Loaded(
            val tripPrice: Money,
            val discount: Money?,
            val veldeVia: List<PricePart>,
            val totalTripPrice: Money?,
        ) : ViewState
    }
}
