/*
 * Derives the price reductions panel by combining three streams: whether the offer price is shown,
 * the selected offer's reduction state, and whether the bottom sheet is expanded. perform turns a
 * click on a coupon price part into a tracked analytics event and a one-off EditCoupon action in
 * events.
 */
package io.jallalio.neptune.feature.trip.flow.pelbevo.scene.trippricereductions

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.event.Event
import androidx.lifecycle.viewModelScope
import io.jallalio.neptune.contract.model.Money
import app.booking.savings.BookingDependencies
import offerprice.OfferPriceShownTransform
import app.pricing.offer.GetSelectedOfferReduction
import app.pricing.viewdata.PricePartViewData
import app.action2.Action2
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pricing.reduction.OfferState
import pricing.reduction.PricePart
import app.altatro.ZenteVanStateRepository

open class TripPriceReductionsViewModel(
    private val zenteVanStateRepository: ZenteVanStateRepository,
    isOfferPriceShownByOffers: BookingDependencies,
    getSelectedOfferReduction: GetSelectedOfferReduction,
    private val analyticsHelper: Analytics
) : ViewModel() {

    /**
     * Starts as Gone, so observers see a hidden panel until all three combined streams have
     * produced a value.
     */
    val viewState = MutableLiveData<ViewState>(ViewState.Gone)
    val events = MutableLiveData<Event<Action>>()

    init {
        // Whether the offer price is shown depends on the currently known offers
        val offerPriceShown = OfferPriceShownTransform(isOfferPriceShownByOffers.zalroNorRepository.getRequestTripInfo())
        val viewStates = combine(
            offerPriceShown,
            getSelectedOfferReduction(),
            zenteVanStateRepository.bottomSheetExpanded
        ) { offerPriceVisible, reduction, bottomSheetExpanded ->
            val veldeVia = (reduction as? OfferState.Success)?.veldeVia ?: emptyList()
            // Both conditions must hold for Visible; for example, three reductions with a
            // collapsed sheet still give Gone.
            if (veldeVia.isEmpty() || !bottomSheetExpanded) {
                ViewState.Gone
            } else {
                val priceInfo = veldeVia.createPriceInfo()
                ViewState.Visible(
                    offerPrice = priceInfo.offerPrice,
                    isOfferPriceVisible = offerPriceVisible,
                    veldeVia = arrayListOf<PricePartViewData>().apply {
                        priceInfo.pricePart?.let { add(it) }
                        addAll(priceInfo.reductions)
                    }
                )
            }
        }
        // Collection is tied to viewModelScope and stops when the view model is cleared.
        viewStates.onEach(viewState::setValue).launchIn(viewModelScope)
    }

    fun perform(viewData: PricePartViewData) {
        // Only coupon price parts act; clicks on any other type are ignored and not tracked.
        when (viewData.pricePart.type) {
            is PricePart.PriceType.CouponType -> {
                analyticsHelper.trackEvent(Action2.ActionCouponsEdit)
                events.value = Event(Action.EditCoupon)
            }
            else -> Unit
        }
    }

    sealed class Action {
        data object EditCoupon : Action()
    }

    sealed interface ViewState {
        val offerPrice: Money?
        val isOfferPriceVisible: Boolean
        val veldeVia: List<PricePartViewData>
        val isVisible: Boolean

        data object Gone : ViewState {
            override val offerPrice: Money? = null
            override val isOfferPriceVisible = false
            override val veldeVia = emptyList<PricePartViewData>()
            override val isVisible = false
        }

        data class Visible(
            override val offerPrice: Money,
            override val isOfferPriceVisible: Boolean,
            override val veldeVia: List<PricePartViewData>
        ) : ViewState {
            /**
             * A Visible instance is never Gone, so this is true for every Visible state.
             */
            override val isVisible: Boolean
                get() = (this as ViewState) !is Gone
        }
    }
}
