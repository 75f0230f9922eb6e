/*
 * Shows a list of service-area headers, coupons and a code-entry row, rebuilding it from the view
 * model's UI state and emptying it while loading or after a load error. Window insets arrive
 * through two callbacks. The root callback pads the root and restyles the redeem button for the
 * keyboard. The list callback stores the insets and initial paddings so applyInsets can run again
 * on every later state, giving the bottom inset to the redeem button bar or to the list. Scroll
 * state marks an idling resource busy or idle, and one-off events go to a state observer.
 */
package io.jallalio.neptune.feature.vallavan.scene.vallavan

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.Analytics
import vallavan.AssignCouponItem
import vallavan.AssignCouponViewData
import vallavan.CouponItem
import vallavan.CouponViewData
import vallavan.ServiceAreaHeaderItem
import vallavan.ServiceAreaHeaderViewData
import app.vallavan.hilt.ClearCodeHandler
import app.vallavan.hilt.CodeChangedHandler
import app.vallavan.hilt.CodeFocusChangedHandler
import app.vallavan.hilt.CouponExpandChangedHandler
import app.vallavan.hilt.VallaVanComponentFragment
import app.vallavan.hilt.SubmitCodeHandler
import app.idling.SwitchableIdlingResource
import io.jallalio.neptune.R
import app.animation.createViewBindingWithBinder
import app.coupon.databinding.VallaVanBinding
import javax.inject.Inject
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import app.navigation.NavigationButton
import io.jallalio.neptune.core.design.components.button.PrimaryButton
import navigation2.applyNavigationIcon
import app.ui.recycler.SwipeEnabledCallback
import app.graphics.applyShimmerStyling
import app.ui4.FocusRequester
import ui.statusbar.applyStatusBarStyling
import app.ui.scroll.setToolbarElevation
import app.action2.Action2
import app.animation.InitialSpacings
import app.animation.applyPaddingInsets
import app.animation.doOnApplyWindowInsets
import app.animation.doOnApplyWindowInsetsRespectPaddings
import app.animation.isImeVisible
import app.animation.observeWithLifecycle

class VallaVanFragment : VallaVanComponentFragment(R.layout.coupon_overview_fragment) {

    @Inject
    lateinit var analyticsHelper: Analytics

    @Inject
    lateinit var softInputUtil: FocusRequester

    @Inject
    lateinit var scrollIdlingResource: SwitchableIdlingResource

    val binding by createViewBindingWithBinder(VallaVanBinding::bind)
    val model: VallaVanViewModel by viewModels()

    /**
     * Created with the fragment so init can enable stable ids before couponList attaches it in
     * onViewCreated.
     */
    val itemsAdapter = GroupAdapter<GroupieViewHolder>()
    /**
     * Stays null until couponList first receives insets; until then applyInsets returns without
     * changing any padding.
     */
    private var insetsInfo: InsetsInfo? = null

    init {
        // RecyclerView rejects a stable-id change once the adapter has observers, so it is set
        // here, before attachment.
        itemsAdapter.setHasStableIds(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarStyling()
    }

    override fun onPause() {
        softInputUtil.cancelFocus()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so coming back from another screen records the view again.
        analyticsHelper.trackEvent(Action2.ViewCoupons)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            setViewModel(this@VallaVanFragment.model)
            setLifecycleOwner(viewLifecycleOwner)
            // Each inset pass checks the keyboard: while it is showing, the separator is hidden
            // and the button gets the keyboard variant of its padding and rounding.
            root.doOnApplyWindowInsets { insets ->
                applyPaddingInsets(insets, keepTopPadding = true)

                redeemButtonBinding.redeemButtonSeparator.isVisible = !view.isImeVisible()

                PrimaryButton.applyPaddingAndRounding(redeemButtonBinding.redeemButton, !view.isImeVisible())
            }

            // The insets are kept so onViewState can reapply them when the button's visibility
            // changes without a new inset pass.
            couponList.doOnApplyWindowInsetsRespectPaddings { _, insets, initialPaddings ->
                insetsInfo = InsetsInfo(
                    insets = insets,
                    initialPaddings = initialPaddings
                )

                // uiState may hold no value yet; applyInsets then returns and the first state
                // emission applies the insets instead.
                applyInsets(insetsInfo, this@VallaVanFragment.model.uiState.value)
            }

            toolbarBinding.apply {
                title.setText(R.string.vallaVan_title)
                toolbar.apply {
                    setToolbarElevation(true)
                    applyNavigationIcon(NavigationButton.Back)

                    setNavigationOnClickListener {
                        requireActivity().onBackPressed()
                    }
                }
            }

            binding.shimmerBinding.shimmer.applyShimmerStyling(
                strokeWidthDimensionRes = R.dimen.couponViewShimmer_strokeWidth,
                strokeInnerRadiusDimensionRes = R.dimen.couponViewShimmer_strokeInnerRadius
            )

            couponList.apply {
                itemAnimator = SwipeEnabledCallback()
                layoutManager = LinearLayoutManager(this.context)
                adapter = itemsAdapter

                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(
                        recyclerView: RecyclerView,
                        newState: Int
                    ) {
                        // Only SCROLL_STATE_IDLE counts as idle; dragging and settling both mark
                        // the resource busy.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            scrollIdlingResource.markIdle()
                        } else {
                            scrollIdlingResource.markBusy()
                        }
                    }
                })
            }
        }

        model.uiState.observeWithLifecycle(viewLifecycleOwner, ::onViewState)
        // Each event is consumed by a new VallaVanStateObserver that wraps this fragment.
        model.events.observe(viewLifecycleOwner) { event ->
            event.consume(VallaVanStateObserver(this))
        }
    }

    private fun onViewState(state: VallaVanViewModel.UiState) {
        // Runs before the list update, because the state decides whether the redeem button or the
        // list takes the bottom inset.
        applyInsets(insetsInfo, state)

        when (state) {
            is VallaVanViewModel.UiState.Loaded -> itemsAdapter.update(
                with(model) {
                    state.items.map {
                        when (it) {
                            is ServiceAreaHeaderViewData -> ServiceAreaHeaderItem(viewData = it)
                            is CouponViewData -> CouponItem(
                                viewData = it,
                                onExpandChanged = CouponExpandChangedHandler(model = this)
                            )
                            is AssignCouponViewData -> AssignCouponItem(
                                viewData = it,
                                onCodeFocusChanged = CodeFocusChangedHandler(fragment = this@VallaVanFragment),
                                onCodeChanged = CodeChangedHandler(model = this),
                                onSubmitCode = SubmitCodeHandler(model = this),
                                onClearCode = ClearCodeHandler(model = this)
                            )
                        }
                    }
                }
            )
            is VallaVanViewModel.UiState.Loading -> itemsAdapter.clear()
            is VallaVanViewModel.UiState.LoadError -> itemsAdapter.clear()
        }
    }

    private fun applyInsets(
        insetsInfo: InsetsInfo?,
        state: VallaVanViewModel.UiState?
    ) {
        // Both inputs are required: without stored insets or a state, no padding changes.
        val insets = insetsInfo?.insets ?: return
        val initialPaddings = insetsInfo.initialPaddings
        if (state == null) return
        // A null assignButtonState counts as hidden, so the list takes the bottom inset.
        val isRedeemButtonVisible = state.assignButtonState()?.isVisible() == true

        // With the button visible, its bar is padded by the bottom inset and the list falls back
        // to its initial bottom padding. Otherwise the list itself adds the inset on top of that
        // initial padding, so its last item still clears the navigation bar.
        if (isRedeemButtonVisible) {
            binding.redeemButtonBinding.root
                .applyPaddingInsets(insets, keepBottomPadding = true)

            // The redeem button bar takes the bottom inset, so the list keeps only its initial bottom padding.
            binding.couponList.updatePadding(bottom = initialPaddings.bottom)
        } else {
            binding.couponList.applyPaddingInsets(insets, keepBottomPadding = true, initialSpacings = initialPaddings)
        }
    }

    /**
     * Pairs the latest insets with the list's paddings from before any insets were applied, so
     * each pass starts from the same base.
     */
    data class InsetsInfo(
        val insets: WindowInsets,
        val initialPaddings: InitialSpacings
    )
}
