package io.jallalio.neptune.feature.trip.flow.pelbevo.scene.addcoupon

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import flows.CombinedFlow
import flows.EachActionFlow
import flows.Flows
import io.jallalio.neptune.feature.trip.flow.pelbevo.usecase.OfferResultFlow
import io.jallalio.neptune.feature.trip.flow.pelbevo.usecase.ShouldOfferAddCouponUseCase
import scopes.ViewModelScopes
import app.altatro.ZenteVanStateRepository

open class AddCouponViewModel(
    private val zenteVanStateRepository: ZenteVanStateRepository,
    shouldOfferAddCoupon: ShouldOfferAddCouponUseCase,
    private val analyticsHelper: Analytics,
) : ViewModel() {

    /**
     * Starts as NoCouponOffer, so the button stays disabled until the first merged state arrives.
     */
    val viewState = MutableLiveData<ViewState>(ViewState.NoCouponOffer)
    /**
     * Wrapped so the fragment handles each event once through consume.
     */
    val events = MutableLiveData<event.Event<Event>>()

    init {
        // Combines the coupon offer with the trip flow state into the view state
        val offerResults = Flows.runOn(
            shouldOfferAddCoupon.dispatcher,
            OfferResultFlow(shouldOfferAddCoupon.repository.observe()),
        )
        val viewStates = CombinedFlow(
            offerResults,
            zenteVanStateRepository.observeOfferAlternative(),
            MergeDataFunction(this),
        )
        // Each merged state is written into viewState through SetValueFunction.
        Flows.launchCollect(EachActionFlow(SetValueFunction(viewState), viewStates), ViewModelScopes.of(this))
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
