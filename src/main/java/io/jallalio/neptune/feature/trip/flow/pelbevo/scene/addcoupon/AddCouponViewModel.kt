/*
 * Builds the add-coupon view state and publishes it as LiveData. The selected offer reduction,
 * read on the use case's default dispatcher, is combined with the bottom-sheet expanded flag.
 * MergeDataFunction maps each pair of values to a state, and SetValueFunction writes that state
 * into viewState. Collection runs in viewModelScope, so it stops when the view model is cleared.
 * The fragment watches events for AddCoupon.
 */
package io.jallalio.neptune.feature.trip.flow.pelbevo.scene.addcoupon

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.booking.savings.ReductionStateUseCase
import io.jallalio.neptune.feature.trip.flow.pelbevo.usecase.OfferResultFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.altatro.ZenteVanStateRepository

open class AddCouponViewModel(
    private val zenteVanStateRepository: ZenteVanStateRepository,
    shouldOfferAddCoupon: ReductionStateUseCase,
    val analyticsHelper: Analytics,
) : ViewModel() {

    /**
     * Starts as NoCouponOffer, so the button reads as disabled until the first combined value
     * arrives.
     */
    val viewState = MutableLiveData<ViewState>(ViewState.NoCouponOffer)
    val events = MutableLiveData<app.util.event.Event<Event>>()

    init {
        // Combines the coupon offer with the trip flow state into the view state
        val offerResults = OfferResultFlow(shouldOfferAddCoupon.getSelectedOfferReduction())
            .flowOn(shouldOfferAddCoupon.defaultDispatcher)
        // combine emits only once both flows have produced a value, and again whenever either one
        // changes.
        val viewStates = combine(
            offerResults,
            zenteVanStateRepository.bottomSheetExpanded,
            MergeDataFunction(this),
        )
        viewStates.onEach(SetValueFunction(viewState)).launchIn(viewModelScope)
    }

    sealed class ViewState {
        /**
         * Defaults to false, so only OfferCoupon can enable the button.
         */
        open val isAddCouponButtonEnabled: Boolean
            get() = false

        data object NoCouponOffer : ViewState()

        data class OfferCoupon(override val isAddCouponButtonEnabled: Boolean) : ViewState()
    }

    sealed class Event {
        data object AddCoupon : Event()
    }
}
