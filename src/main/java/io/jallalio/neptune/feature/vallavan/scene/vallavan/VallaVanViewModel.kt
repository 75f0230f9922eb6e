/*
 * Holds the coupon screen's state by combining the latest coupon-list state and code-entry state
 * into a UiState, and emits one-shot events through events. On creation it wires code submission,
 * pre-fills any code found in the saved state, resets the repository, starts collecting both flows
 * in viewModelScope and requests a refresh. updateState does nothing until both inputs have
 * arrived. For a loaded list it builds header and coupon rows with the Any service area first,
 * appends the code-entry row, and may emit focus or success events.
 */
package io.jallalio.neptune.feature.vallavan.scene.vallavan

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.redeem.RedeemCodeViewModel
import app.redeem.RedeemButtonState
import app.redeem.RedeemCodeState
import util.time.ClockProvider
import coupondata.CouponRepository
import vallavan.AssignCouponViewData
import vallavan.CouponViewData
import vallavan.CouponListItemData
import vallavan.ServiceAreaHeaderViewData
import couponlogic.ComputeCouponValidity
import couponlogic.TranslateAssignCouponError
import app.coupon.CouponListInteractor
import app.coupon.CouponListInteractor.CouponListState
import app.coupon.CouponSorter
import app.vallavan.hilt.assignCouponCoroutine
import app.vallavan.hilt.collectCouponState
import app.vallavan.hilt.collectCouponsResult
import dagger.hilt.android.lifecycle.HiltViewModel
import app.util.event.Event as ConsumableEvent
import io.jallalio.neptune.shared.coupon.client.coupon.model.Coupon
import io.jallalio.neptune.shared.coupon.model.CouponServiceArea
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger

@HiltViewModel
class VallaVanViewModel @Inject constructor(
    private val clockProvider: ClockProvider,
    val couponRepository: CouponRepository,
    getCouponsGroupedByServiceArea: CouponListInteractor,
    private val orderCoupons: CouponSorter,
    private val computeCouponValidity: ComputeCouponValidity,
    internal val translateAssignCouponError: TranslateAssignCouponError,
    val assignCouponSupport: RedeemCodeViewModel,
    val analyticsHelper: Analytics,
    internal val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Latest inputs for updateState, which returns early while either is still null.
     */
    internal var couponsResult: CouponListState? = null
    internal var assignContent: RedeemCodeState? = null
    /**
     * Makes the first-load focus decision in updateState happen once per view model, even though
     * updateState runs on every state change.
     */
    private var initialFocusDone = false
    /**
     * Coupon waiting to be scrolled to; focusPendingCoupon clears it only once the coupon shows up
     * in a loaded list.
     */
    internal var focusedCoupon: Coupon? = null

    /**
     * Keyed by coupon id and read by toListItems for isExpanded, so an id absent from the map
     * renders collapsed.
     */
    val selectedCouponIds: MutableMap<String, Boolean> = mutableMapOf()
    val uiState = MutableLiveData<UiState>(UiState.Loading)

    /**
     * Wrapped in ConsumableEvent so an event delivered once is not replayed to a new observer.
     */
    val events = MutableLiveData<ConsumableEvent<Event>>()

    init {
        // Code submitted from the entry row is routed to onSubmitCode here.
        assignCouponSupport.onSubmitCode = ::onSubmitCode
        Logger.i("VallaVan: code = ${savedStateHandle.get<String>("code")} (deeplink or restored)")
        savedStateHandle.get<String>("code")?.let { code ->
            assignCouponSupport.onCodeChanged(code)
        }

        couponRepository.reset()

        // Collection starts after the reset and before the refresh, so the collector is already
        // subscribed when the refresh is requested.
        getCouponsGroupedByServiceArea()
            .onEach { collectCouponsResult(it) }
            .launchIn(viewModelScope)

        couponRepository.refresh()

        assignCouponSupport.stateFlow.asStateFlow()
            .onEach { collectCouponState(it) }
            .launchIn(viewModelScope)
    }

    /**
     * Each state answers all four queries; only Loaded carries items and a button state, and the
     * other two return null for the button.
     */
    sealed interface UiState {
        fun isLoading(): Boolean
        fun isLoaded(): Boolean
        fun isError(): Boolean
        fun assignButtonState(): RedeemButtonState?

        data object Loading : UiState {
            override fun isLoading(): Boolean = true
            override fun isLoaded(): Boolean = false
            override fun isError(): Boolean = false
            override fun assignButtonState(): RedeemButtonState? = null
        }

        data object LoadError : UiState {
            override fun isLoading(): Boolean = false
            override fun isLoaded(): Boolean = false
            override fun isError(): Boolean = true
            override fun assignButtonState(): RedeemButtonState? = null
        }
        data class Loaded(
            val items: List<CouponListItemData>,
            private val assignButtonState: RedeemButtonState,
        ) : UiState {
            override fun isLoading(): Boolean = false
            override fun isLoaded(): Boolean = true
            override fun isError(): Boolean = false
            override fun assignButtonState(): RedeemButtonState = assignButtonState
        }
    }

    sealed interface Event {
        data object FocusAssignCoupon : Event
        data class ShowAssignSuccessAndScrollToCoupon(val coupon: Coupon) : Event
    }

    /**
     * Runs in viewModelScope, so an assignment still in progress is cancelled when the view model
     * is cleared.
     */
    private fun onSubmitCode(code: String) {
        viewModelScope.launch { assignCouponCoroutine(code) }
    }

    /**
     * Every coupon is evaluated against the same now passed in, so all rows of one update share
     * one validity instant.
     */
    private fun List<Coupon>.toListItems(
        serviceArea: CouponServiceArea,
        now: LocalDateTime,
    ): List<CouponViewData> = map { coupon ->
        CouponViewData(coupon = coupon, validity = computeCouponValidity(coupon, now),
            serviceArea = serviceArea,
            isExpanded = selectedCouponIds[coupon.id] ?: false)
    }

    /**
     * Searches every service area for the pending coupon's id and emits the coupon object from the
     * fresh list, not the stored one. If the list is not loaded or the id is absent, focusedCoupon
     * is kept so a later updateState can retry.
     */
    internal fun focusPendingCoupon() {
        val pendingCoupon = focusedCoupon ?: return
        val coupons = (couponsResult as? CouponListState.Loaded)?.coupons ?: return
        val newCoupon: Coupon? = coupons.firstNotNullOfOrNull { entry ->
            entry.value.find { it.id == pendingCoupon.id }
        }
        if (newCoupon == null) {
            return
        }
        focusedCoupon = null
        events.value = ConsumableEvent(Event.ShowAssignSuccessAndScrollToCoupon(newCoupon))
    }

    fun updateState() {
        val couponsResult = couponsResult ?: return
        val assignContent = assignContent ?: return

        when (couponsResult) {
            is CouponListState.Loading -> {
                uiState.value = UiState.Loading
            }
            is CouponListState.Loaded -> {
                val couponServiceAreaMap = couponsResult.coupons
                // Taken once, so sorting and validity both use the same instant.
                val now = LocalDateTime.now(clockProvider.clock)
                val sortedCouponServiceAreaMap = couponServiceAreaMap.mapValues {
                    orderCoupons(coupons = it.value, at = now)
                }

                // Example: areas Any, Single A and Single B give [Any header, Any coupons, A
                // header, A coupons, B header, B coupons, code entry]. Single areas follow the
                // map's iteration order, and areas that are neither Any nor Single are left out.
                val couponListItems = buildList {
                    sortedCouponServiceAreaMap.get(CouponServiceArea.Any)?.let { couponListOfAny ->
                        add(ServiceAreaHeaderViewData(couponServiceArea = CouponServiceArea.Any))
                        addAll(elements = couponListOfAny.toListItems(
                            serviceArea = CouponServiceArea.Any,
                            now = now,
                        ))
                    }
                    sortedCouponServiceAreaMap.forEach { (serviceArea, couponsForSingleServiceArea) ->
                        if (serviceArea is CouponServiceArea.Any) {
                            // We already added the any coupons before so we can skip them here.
                        } else if (serviceArea is CouponServiceArea.Single) {
                            add(element = ServiceAreaHeaderViewData(couponServiceArea = serviceArea))
                            addAll(
                                elements = couponsForSingleServiceArea.toListItems(
                                    serviceArea = serviceArea,
                                    now = now,
                                )
                            )
                        }
                    }
                }.let { list ->
                    list + AssignCouponViewData(assignCouponViewData = assignContent.redeemCodeViewData)
                }
                uiState.value =
                    UiState.Loaded(
                        items = couponListItems,
                        assignButtonState = assignContent.redeemButtonState,
                    )

                // initialFocusDone is set only on the Loaded path, so Loading and Error updates do
                // not use up the first-load check.
                val firstLoad = !initialFocusDone
                initialFocusDone = true
                if (firstLoad) {
                    // Headers do not count here. An empty map yields only the code-entry row, so
                    // hasCouponsToShow is false and focus is requested.
                    val hasCouponsToShow = couponListItems.any {
                        return@any it is CouponViewData
                    }
                    // focus the code input when a code was passed in or there are no coupons yet
                    val shouldShowAssignCoupon = assignContent.redeemCodeViewData.code.isNotEmpty() || !hasCouponsToShow
                    if (shouldShowAssignCoupon) {
                        events.value = ConsumableEvent(Event.FocusAssignCoupon)
                    }
                }
                // Called after uiState is updated, so the coupon's row is already in the list when
                // the scroll event is emitted.
                focusPendingCoupon()
            }
            is CouponListState.Error -> {
                // The error replaces any previously loaded items, and the assign button state
                // becomes null.
                uiState.value = UiState.LoadError
            }
        }
    }

}
