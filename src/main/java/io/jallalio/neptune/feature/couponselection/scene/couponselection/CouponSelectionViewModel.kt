/*
 * Holds the coupon selection screen's state by collecting service areas, the offer's coupons, the
 * applied coupon and the code-entry state from separate asynchronous sources into fields. Each
 * time any of them changes, it recomputes one UiState. rebuildState is the only writer of uiState
 * in this file, and it publishes nothing until service areas, the selected coupon and the code
 * state are all present. One-shot effects go out through effects wrapped in Event for the
 * fragment's effect handler. AppliedCouponLoader and AssignCouponCoroutine receive this view model
 * itself, which is why several fields are internal.
 */
package io.jallalio.neptune.feature.couponselection.scene.couponselection

import analytics.Analytics

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.redeem.RedeemButtonState as AssignButtonState
import app.redeem.RedeemCodeState as AssignCouponState
import app.redeem.RedeemCodeViewModel as AssignCouponSupport

import util.time.ClockProvider

import app.pricing.CouponChoiceRepository

import pricing.reduction.CouponChoice

import couponlogic.ComputeCouponValidity
import couponlogic.TranslateAssignCouponError

import app.coupon.ui2.AssignCouponViewData
import app.coupon.ui2.CouponViewData
import app.coupon.ui2.ListItem
import app.coupon.ui2.SelectState

import app.coupon.flow.AssignCouponWithOfferUseCase as AssignCouponWithOffer
import app.coupon.flow.SelectedOfferDependencies as GetAppliedCouponId
import app.coupon.flow.GetCouponsForOfferUseCase as GetCouponsForOffer
import app.coupon.flow.getCouponsForOffer
import coupon.selection.lambdas.AssignCouponCoroutine

import app.util.event.Event

import io.jallalio.neptune.shared.coupon.client.coupon.model.Coupon
import io.jallalio.neptune.shared.coupon.client.coupon.model.CouponRedeemability
import io.jallalio.neptune.shared.coupon.client.coupon.model.GetCouponsForOfferResult
import io.jallalio.neptune.shared.coupon.model.CouponServiceArea

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import service.area.ServiceArea

import app.servicearea.cache.ServiceAreaCache as ServiceAreaRepository

import timber.log.Timber

internal open class CouponSelectionViewModel(
    private val clockProvider: ClockProvider,
    private val serviceAreaRepository: ServiceAreaRepository,
    internal val couponChoiceRepository: CouponChoiceRepository,
    internal val getCouponsForOffer: GetCouponsForOffer,
    internal val getAppliedCouponId: GetAppliedCouponId,
    private val computeCouponValidity: ComputeCouponValidity,
    internal val assignCouponWithOffer: AssignCouponWithOffer,
    internal val translateAssignCouponError: TranslateAssignCouponError,
    internal val assignCouponSupport: AssignCouponSupport,
    internal val analyticsHelper: Analytics,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Written with value (setValue), so writes must happen on the main thread. The coroutines here
     * run in viewModelScope, which uses the main dispatcher.
     */
    val uiState: MutableLiveData<UiState> = MutableLiveData()

    val effects: MutableLiveData<Event<ViewEffect>> = MutableLiveData()

    /**
     * Stays null until the first emission from the service area repository; rebuildState returns
     * early while it is null.
     */
    internal var serviceAreas: List<ServiceArea>? = null
    /**
     * While this is null, rebuildState publishes nothing. SelectedCoupon.None still counts as set.
     */
    internal var selectedCoupon: SelectedCoupon? = null
    internal var titleResId: Int = 0
    internal var redeemCodeState: AssignCouponState? = null
    /**
     * Guards FocusAssignCoupon so it is considered only on the first Success rebuild.
     */
    internal var initialScrollHandled: Boolean = false
    /**
     * Keyed by coupon id; ids missing from the map render as collapsed.
     */
    internal val expandedStates: MutableMap<String, Boolean> = mutableMapOf()
    /**
     * A null value here makes rebuildState publish Loading.
     */
    internal var offerResult: GetCouponsForOfferResult? = null

    init {
        // This is wired before the saved code is restored, so submissions triggered later reach
        // onSubmitCode.
        assignCouponSupport.onSubmitCode = ::onSubmitCode
        // Restores any code typed before process death by feeding it back through onCodeChanged.
        val code = savedStateHandle.get<String>("code")
        Timber.i("CouponSelection: code = $code (restored)")
        if (code != null) {
            assignCouponSupport.onCodeChanged(code)
        }
        serviceAreaRepository.getServiceAreasState()
            .onEach {
                serviceAreas = it
                rebuildState()
            }
            .launchIn(viewModelScope)
        offerResult = null
        rebuildState()
        viewModelScope.launch {
            // The result is kept whether it is Success or Error; rebuildState maps it to Loaded or
            // LoadError.
            offerResult = getCouponsForOffer.getCouponsForOffer()
            rebuildState()
        }
        viewModelScope.launch {
            AppliedCouponLoader(this@CouponSelectionViewModel).load()
        }
        assignCouponSupport.stateFlow
            .onEach {
                redeemCodeState = it
                rebuildState()
            }
            .launchIn(viewModelScope)
    }

    private fun onSubmitCode(code: String) {
        viewModelScope.launch {
            AssignCouponCoroutine(this@CouponSelectionViewModel, code).assign()
        }
    }

    /**
     * Persists the coupon currently shown as selected. If the state is not Loaded, nothing is
     * written. Example: items [A Unselected, B Selected, assign row] produce SingleCoupon("B");
     * with no Selected item the result is NoCoupon. Only the first Selected item counts.
     */
    fun updateCouponChoice() {
        val itemsState = uiState.value as? UiState.Loaded ?: return
        val itemsWithCouponVmdPredicate = { item: ListItem ->
            item is CouponViewData && item.selectState is SelectState.Selectable.Selected
        }
        val selectedItem = itemsState.items.toList().firstOrNull(itemsWithCouponVmdPredicate)
        val selectedCouponId = (selectedItem as? CouponViewData)?.coupon?.id
        val couponChoice = when (selectedCouponId) {
            null -> CouponChoice.NoCoupon
            else -> CouponChoice.SingleCoupon(selectedCouponId)
        }
        Timber.i("CouponSelection: couponChoice = $couponChoice")
        couponChoiceRepository.setCouponChoice(couponChoice)
    }

    internal fun rebuildState() {
        val serviceAreas = this.serviceAreas ?: return
        val selectedCoupon = this.selectedCoupon ?: return
        // Only null-checked here; the later non-null assertions rely on this check and on no write
        // happening in between on the main thread.
        this.redeemCodeState ?: return
        val getCouponsForOfferResult = this.offerResult
        when (getCouponsForOfferResult) {
            null -> {
                uiState.value = UiState.Loading(titleResId)
            }
            is GetCouponsForOfferResult.Success -> {
                // Validity is judged at the pickup window start, converted to local time in the
                // clock's zone, not at the current time.
                val requestTime = getCouponsForOfferResult.startOfPickupWindow
                    .atZone(clockProvider.clock.zone).toLocalDateTime()
                val coupons = getCouponsForOfferResult.coupons
                    .map { coupon ->
                        val validity = computeCouponValidity(coupon.coupon, requestTime)
                        // A Single area whose uuid is not in the loaded service areas passes null
                        // to CouponServiceArea.of.
                        val serviceArea = when (val validityArea = coupon.coupon.validity.serviceArea) {
                            is Coupon.Validity.ServiceArea.Any -> CouponServiceArea.Any
                            is Coupon.Validity.ServiceArea.Single ->
                                CouponServiceArea.of(serviceAreas.firstOrNull { it.uuid == validityArea.serviceAreaUuid })
                        }
                        // Only redeemable coupons can be Selected, matched by id against
                        // selectedCoupon. NotRedeemable coupons carry their reason and are never
                        // selectable.
                        val selectState = when (val redeemability = coupon.redeemability) {
                            is CouponRedeemability.Redeemable ->
                                if (coupon.coupon.id == selectedCoupon.id)
                                    SelectState.Selectable.Selected
                                else
                                    SelectState.Selectable.Unselected
                            is CouponRedeemability.NotRedeemable ->
                                SelectState.NonSelectable(redeemability)
                        }
                        val isExpanded = expandedStates[coupon.coupon.id] ?: false
                        CouponViewData(coupon.coupon, validity, serviceArea, selectState, isExpanded) as ListItem
                    }
                    .plus(AssignCouponViewData(redeemCodeState!!.redeemCodeViewData) as ListItem)
                uiState.value = UiState.Loaded(titleResId, coupons, redeemCodeState!!.redeemButtonState)
                // The flag is set on the first Success even when coupons exist, so an empty list
                // in a later rebuild never triggers focus.
                if (!initialScrollHandled) {
                    initialScrollHandled = true
                    // Example: an offer with zero coupons yields a list holding only the assign
                    // row; the count of CouponViewData is 0, so FocusAssignCoupon is sent.
                    if (coupons.count { it is CouponViewData } == 0) {
                        effects.value = Event(ViewEffect.FocusAssignCoupon)
                    }
                }
            }
            is GetCouponsForOfferResult.Error -> {
                uiState.value = UiState.LoadError(titleResId)
            }
        }
    }

    /**
     * None means no coupon is applied, which differs from the field being null, meaning the
     * applied coupon is not yet known.
     */
    sealed interface SelectedCoupon {

        val id: String?

        data object None : SelectedCoupon {

            override val id: String?
                get() = null
        }

        data class Some(override val id: String) : SelectedCoupon
    }

    /**
     * In each subtype exactly one of isLoading, isLoaded and isError is true. assignButtonState is
     * non-null only in Loaded.
     */
    sealed interface UiState {

        val titleResId: Int

        val isLoading: Boolean

        val isLoaded: Boolean

        val isError: Boolean

        val assignButtonState: AssignButtonState?

        data class Loading(
            override val titleResId: Int,
        ) : UiState {

            override val isLoading: Boolean
                get() = true
            override val isLoaded: Boolean
                get() = false
            override val isError: Boolean
                get() = false
            override val assignButtonState: AssignButtonState?
                get() = null
        }

        data class Loaded(
            override val titleResId: Int,
            val items: List<ListItem>,
            override val assignButtonState: AssignButtonState,
        ) : UiState {

            override val isLoading: Boolean
                get() = false
            override val isLoaded: Boolean
                get() = true
            override val isError: Boolean
                get() = false
        }

        data class LoadError(
            override val titleResId: Int,
        ) : UiState {

            override val isLoading: Boolean
                get() = false
            override val isLoaded: Boolean
                get() = false
            override val isError: Boolean
                get() = true
            override val assignButtonState: AssignButtonState?
                get() = null
        }
    }

    sealed interface ViewEffect {

        data object FocusAssignCoupon : ViewEffect

        data class ShowAssignSuccessAndScrollToCoupon(
            val coupon: Coupon,
        ) : ViewEffect

        data class ShowAssignWarningAndScrollToCoupon(
            val coupon: Coupon,
        ) : ViewEffect

        data object ShowAssignSuccessAndClose : ViewEffect
    }
}
