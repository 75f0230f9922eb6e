package io.jallalio.neptune.feature.vallavan.scene.vallavan

import analytics.AnalyticsHelper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import assigncoupon.AssignCouponSupport
import app.redeem.RedeemButtonState
import app.redeem.RedeemCodeState
import util.time.ClockProvider
import coupondata.CouponRepository
import vallavan.AssignCouponViewData
import vallavan.CouponViewData
import couponlist.ListItem
import vallavan.ServiceAreaHeaderViewData
import couponlogic.ComputeCouponValidity
import couponlogic.TranslateAssignCouponError
import couponusecase.GetCouponsGroupedByServiceArea
import couponusecase.GetCouponsGroupedByServiceArea.CouponListState
import couponusecase.OrderCoupons
import dagger.hilt.android.lifecycle.HiltViewModel
import event.ConsumableEvent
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
    private val couponRepository: CouponRepository,
    getCouponsGroupedByServiceArea: GetCouponsGroupedByServiceArea,
    private val orderCoupons: OrderCoupons,
    private val computeCouponValidity: ComputeCouponValidity,
    private val translateAssignCouponError: TranslateAssignCouponError,
    private val assignCouponSupport: AssignCouponSupport,
    private val analyticsHelper: AnalyticsHelper,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Both caches must be non-null before updateState renders anything, so the screen stays
     * Loading until the coupon flow and the assign flow have each emitted once.
     */
    private var couponsResult: CouponListState? = null
    private var assignContent: RedeemCodeState? = null
    private var initialFocusDone = false
    private var focusedCoupon: Coupon? = null

    private val selectedCouponIds: MutableMap<String, Boolean> = mutableMapOf()
    val uiState = MutableLiveData<UiState>(UiState.Loading)

    val events = MutableLiveData<ConsumableEvent<Event>>()

    init {
        // The submit hook is wired before any restored code is fed in, so a code restored from
        // saved state is handled by this instance.
        assignCouponSupport.onSubmitCode = ::onSubmitCode
        Logger.i("VallaVan: code = ${savedStateHandle.get<String>("code")} (deeplink or restored)")
        savedStateHandle.get<String>("code")?.let { code ->
            assignCouponSupport.onCodeChanged(code)
        }

        couponRepository.reset()

        getCouponsGroupedByServiceArea()
            .onEach { couponsResult = it; updateState() }
            .launchIn(viewModelScope)

        couponRepository.refresh()

        assignCouponSupport.stateFlow.asStateFlow()
            .onEach { assignContent = it; updateState() }
            .launchIn(viewModelScope)
    }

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
            val items: List<ListItem>,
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
     * On failure only the translated error is shown; focusedCoupon and the saved code are left
     * untouched, so the code stays in saved state.
     */
    private fun onSubmitCode(code: String) {
        viewModelScope.launch {
            couponRepository.assign(code)
                .onSuccess { coupon ->
                    // shown once the coupon appears in the loaded list
                    focusedCoupon = coupon
                    analyticsHelper.logActivation(code = code)
                    // Clearing the saved code stops a later restore from filling the field again
                    // with an already assigned code.
                    savedStateHandle["code"] = null
                    // The new coupon may not be in the loaded list yet; if so this returns early
                    // and updateState retries on every later load.
                    focusPendingCoupon()
                }
                .onFailure { error ->
                    assignCouponSupport.showError(translateAssignCouponError(error))
                }
        }
    }

    private fun List<Coupon>.toListItems(
        serviceArea: CouponServiceArea,
        now: LocalDateTime,
    ): List<CouponViewData> = map { coupon ->
        CouponViewData(coupon = coupon, validity = computeCouponValidity(coupon, now),
            serviceArea = serviceArea,
            isSelected = selectedCouponIds[coupon.id] ?: false)
    }

    /**
     * Keeps the assigned coupon pending until a LoadedState contains its id. The event carries the
     * list's instance, not the assign result.
     */
    private fun focusPendingCoupon() {
        val pendingCoupon = focusedCoupon ?: return
        val coupons = (couponsResult as? CouponListState.LoadedState)?.coupons ?: return
        val newCoupon: Coupon? = coupons.firstNotNullOfOrNull { entry ->
            entry.value.find { it.id == pendingCoupon.id }
        }
        if (newCoupon == null) {
            return
        }
        // Cleared before emitting so later state updates cannot fire the success event twice.
        focusedCoupon = null
        events.value = ConsumableEvent(Event.ShowAssignSuccessAndScrollToCoupon(newCoupon))
    }

    private fun updateState() {
        val couponsResult = couponsResult ?: return
        val assignContent = assignContent ?: return

        when (couponsResult) {
            is CouponListState.LoadingState -> {
                uiState.value = UiState.Loading
            }
            is CouponListState.LoadedState -> {
                val couponServiceAreaMap = couponsResult.coupons
                // One timestamp drives both ordering and validity, so every item is judged against
                // the same instant.
                val now = LocalDateTime.now(clockProvider.clock())
                val sortedCouponServiceAreaMap = couponServiceAreaMap.mapValues {
                    orderCoupons(coupons = it.value, at = now)
                }

                // List order: the Any section first, then each Single area in map order, then the
                // assign item last. Service areas of any other kind are dropped.
                val couponListItems = buildList {
                    sortedCouponServiceAreaMap.get(CouponServiceArea.Any)?.let { couponListOfAny ->
                        add(ServiceAreaHeaderViewData(serviceArea = CouponServiceArea.Any))
                        addAll(elements = couponListOfAny.toListItems(
                            serviceArea = CouponServiceArea.Any,
                            now = now,
                        ))
                    }
                    sortedCouponServiceAreaMap.forEach { (serviceArea, couponsForSingleServiceArea) ->
                        if (serviceArea is CouponServiceArea.Any) {
                            // We already added the any coupons before so we can skip them here.
                        } else if (serviceArea is CouponServiceArea.Single) {
                            add(element = ServiceAreaHeaderViewData(serviceArea = serviceArea))
                            addAll(
                                elements = couponsForSingleServiceArea.toListItems(
                                    serviceArea = serviceArea,
                                    now = now,
                                )
                            )
                        }
                    }
                }.let { list ->
                    list + AssignCouponViewData(viewData = assignContent.redeemCodeViewData)
                }
                uiState.value =
                    UiState.Loaded(
                        items = couponListItems,
                        assignButtonState = assignContent.redeemButtonState,
                    )

                // Only the first Loaded state may request focus; initialFocusDone is never reset,
                // so later refreshes leave focus alone. A LoadingState does not count as the first
                // load.
                val firstLoad = !initialFocusDone
                initialFocusDone = true
                if (firstLoad) {
                    // Headers and the assign item don't count; an empty area header alone still
                    // means nothing to show.
                    val hasCouponsToShow = couponListItems.any {
                        return@any it is CouponViewData
                    }
                    // focus the code input when a code was passed in or there are no coupons yet
                    val shouldShowAssignCoupon = assignContent.redeemCodeViewData.code.isNotEmpty() || !hasCouponsToShow
                    if (shouldShowAssignCoupon) {
                        events.value = ConsumableEvent(Event.FocusAssignCoupon)
                    }
                }
                // Retried on every loaded update to catch a coupon that was assigned before the
                // list contained it.
                focusPendingCoupon()
            }
            is CouponListState.ErrorState -> {
                uiState.value = UiState.LoadError
            }
        }
    }

}
