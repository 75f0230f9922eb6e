/*
 * Shows the coupon list and a code-entry row, driven by CouponSelectionViewModel. Each uiState
 * reaches onViewState, which sets the title, rebuilds the list items and reapplies inset padding,
 * while one-off effects go to CouponEffectHandler. Window insets arrive separately through the
 * list's inset callback and are cached in insetsInfo. Padding is applied only once both insets and
 * a state exist, so whichever of the two arrives second is the one that sets it.
 */
package io.jallalio.neptune.feature.couponselection.scene.couponselection

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.action2.Action2
import app.animation.InitialSpacings
import app.animation.applyPaddingInsets
import app.animation.createViewBindingWithBinder
import app.animation.doOnApplyWindowInsets
import app.animation.doOnApplyWindowInsetsRespectPaddings
import app.animation.isImeVisible
import app.animation.observeWithLifecycle
import app.graphics.applyShimmerStyling
import app.idling.SwitchableIdlingResource
import app.navigation.NavigationButton
import com.xwray.groupie.GroupAdapter as CouponSelectionListState
import com.xwray.groupie.GroupieViewHolder as RecyclerViewHolder
import app.ui.recycler.SwipeEnabledCallback
import app.ui.scroll.setToolbarElevation
import ui.statusbar.applyStatusBarStyling
import app.ui4.FocusRequester as SoftInputUtil
import coupon.selection.lambdas.CouponSelectionBaseFragment
import io.jallalio.neptune.core.design.components.button.PrimaryButton
import app.coupon.ui2.AssignCouponItem
import app.coupon.ui2.AssignCouponViewData
import app.coupon.ui2.CouponItem
import app.coupon.ui2.CouponViewData
import analytics.Analytics
import coupon.selection.lambdas.ClearCodeHandler
import coupon.selection.lambdas.CodeChangedHandler
import coupon.selection.lambdas.CodeFocusHandler
import coupon.selection.lambdas.CouponExpandHandler
import coupon.selection.lambdas.CouponSelectedHandler
import coupon.selection.lambdas.FragmentClickListener
import coupon.selection.lambdas.SubmitCodeHandler
import io.jallalio.neptune.R
import lanlevia.CouponSelectionBindingBase as CouponSelectionFragmentBinding
import io.jallalio.neptune.feature.couponselection.scene.couponselection.CouponSelectionViewModel.UiState as ViewState
import javax.inject.Inject
import navigation2.addCallbackWithDefaultBackPressed
import navigation2.applyNavigationIcon

class CouponSelectionFragment :
    CouponSelectionBaseFragment(R.layout.coupon_selection_fragment) {

    internal val viewModel: CouponSelectionViewModel by viewModels()
    internal val binding by createViewBindingWithBinder(CouponSelectionFragmentBinding::bind)
    /**
     * Created with the fragment rather than with its view, so it outlives view recreation; stable
     * ids are switched on here, before any RecyclerView attaches the adapter.
     */
    internal val adapter = CouponSelectionListState<RecyclerViewHolder>().apply { setHasStableIds(true) }

    @Inject
    lateinit var analyticsHelper: Analytics

    @Inject
    lateinit var softInputUtil: SoftInputUtil

    @Inject
    lateinit var scrollIdlingResource: SwitchableIdlingResource

    /**
     * Null until the first inset pass; it is kept between state updates so onViewState can reapply
     * padding without waiting for a new inset event.
     */
    private var insetsInfo: InsetsInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarStyling()
        // Back presses go to viewModel.updateCouponChoice, with this fragment passed as the owner
        // of the callback.
        requireActivity().onBackPressedDispatcher.addCallbackWithDefaultBackPressed(this) {
            viewModel.updateCouponChoice()
        }
    }

    override fun onPause() {
        // Runs before super.onPause, so focus is cancelled while the fragment is still in its
        // resumed state.
        softInputUtil.cancelFocus()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so coming back to this screen counts as another view.
        analyticsHelper.trackEvent(Action2.ViewCouponSelection)
    }

    override fun onDestroyView() {
        // Detaches the list so the retained adapter does not keep the old view tree.
        binding.couponList.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // On each inset pass the root keeps its top padding, and the redeem separator and button
        // styling follow the keyboard: while the IME is visible the separator is hidden and the
        // button gets the non-visible variant.
        binding.root.doOnApplyWindowInsets {
            applyPaddingInsets(it, keepTopPadding = true)
            binding.redeemButtonBinding.redeemButtonSeparator.isVisible = !view.isImeVisible()
            PrimaryButton.applyPaddingAndRounding(binding.redeemButtonBinding.redeemButton, !view.isImeVisible())
        }

        // We need the padding for when the button is visible as well as invisible so we need to
        // handle the padding manually when applying the inset
        binding.couponList.doOnApplyWindowInsetsRespectPaddings { _, insets, initialPaddings ->
            val insetsInfo = InsetsInfo(insets = insets, initialPaddings = initialPaddings)
            // Cached so that later state changes can reapply padding with these same insets.
            this@CouponSelectionFragment.insetsInfo = insetsInfo
            // The state may still be null before the first emission; in that case
            // applyInsetsPadding does nothing and onViewState applies the padding later.
            applyInsetsPadding(insetsInfo, viewModel.uiState.value)
        }

        with(binding.toolbarBinding) {
            toolbar.setToolbarElevation(true)
            toolbar.applyNavigationIcon(NavigationButton.Close)
            // Navigation clicks are handled by a FragmentClickListener bound to this fragment with
            // the argument 0.
            toolbar.setNavigationOnClickListener(FragmentClickListener(this@CouponSelectionFragment, 0))
        }

        with(binding.shimmerBinding) {
            shimmer.applyShimmerStyling(
                strokeWidthDimensionRes = R.dimen.couponViewShimmer_strokeWidth,
                strokeInnerRadiusDimensionRes = R.dimen.couponViewShimmer_strokeInnerRadius,
            )
        }

        binding.couponList.run {
            itemAnimator = SwipeEnabledCallback()
            layoutManager = LinearLayoutManager(context)
            adapter = this@CouponSelectionFragment.adapter
            // The idling resource is busy while the list drags or settles and idle only at
            // SCROLL_STATE_IDLE, so anything waiting on it waits until scrolling stops.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> scrollIdlingResource.markIdle()
                        else -> scrollIdlingResource.markBusy()
                    }
                }
            })
        }

        viewModel.uiState.observeWithLifecycle(viewLifecycleOwner, ::onViewState)
        // Each effect event is consumed by a new CouponEffectHandler bound to this fragment.
        viewModel.effects.observe(viewLifecycleOwner) { event ->
            event.consume(CouponEffectHandler(this))
        }
    }

    private fun onViewState(uiState: ViewState) {
        // The code row that the list's layout or scroll detaches loses its focus, whose state comes
        // during that pass; the list refuses changes then, so it shows the latest state after it.
        if (binding.couponList.isComputingLayout) {
            // The retry rereads the view model's current value instead of reusing uiState, so a
            // newer state that arrived in the meantime is the one shown; a null value is skipped.
            binding.couponList.post { viewModel.uiState.value?.let(::onViewState) }
            return
        }
        binding.toolbarBinding.title.setText(uiState.titleResId)
        // Padding depends on the state as well as the insets, because the assign button's
        // visibility decides which view takes the bottom inset.
        applyInsetsPadding(insetsInfo, uiState)

        when (uiState) {
            is ViewState.Loading -> {
                // Loading and LoadError both empty the list; only Loaded fills it.
                adapter.clear()
            }
            is ViewState.Loaded -> {
                // Every update builds new items with new handler objects bound to the view model;
                // the adapter matches them against the current items rather than starting from an
                // empty list.
                adapter.update(
                    uiState
                        .items
                        .map { couponViewData ->
                            when (couponViewData) {
                                is CouponViewData -> CouponItem(
                                    viewData = couponViewData,
                                    onSelectedChanged = CouponSelectedHandler(viewModel),
                                    onExpandChanged = CouponExpandHandler(viewModel),
                                )
                                is AssignCouponViewData -> {
                                    // The focus handler is bound to the fragment, while the code
                                    // change, submit and clear handlers are bound to the view
                                    // model.
                                    AssignCouponItem(
                                        viewData = couponViewData,
                                        onCodeFocusChanged = CodeFocusHandler(this),
                                        onCodeChanged = CodeChangedHandler(viewModel),
                                        onSubmitCode = SubmitCodeHandler(viewModel),
                                        onClearCode = ClearCodeHandler(viewModel),
                                    )
                                }
                            }
                        },
                )
            }
            is ViewState.LoadError -> {
                adapter.clear()
            }
        }
    }

    /**
     * Returns without changing anything when either the cached insets or the state is null. When
     * the assign button is visible, the button container takes the insets and the list goes back
     * to its initial bottom padding, so the bottom inset is not applied to both views. Otherwise
     * the list itself takes the insets, based on its initial paddings.
     */
    private fun applyInsetsPadding(insetsInfo: InsetsInfo?, uiState: ViewState?) {
        insetsInfo ?: return
        val (insets, initialPaddings) = insetsInfo
        uiState ?: return

        // A null assignButtonState fails the == true check and is handled as a hidden button.
        if (uiState.assignButtonState?.isVisible() == true) {
            binding.redeemButtonBinding.root.applyPaddingInsets(
                insets,
                keepBottomPadding = true,
            )
            binding.couponList.updatePadding(bottom = initialPaddings.bottom)
        } else {
            binding.couponList.applyPaddingInsets(
                insets,
                keepBottomPadding = true,
                initialSpacings = initialPaddings,
            )
        }
    }

    /**
     * Keeps the list's paddings from before any inset was applied next to the insets, so padding
     * can be recomputed from that base on every state change.
     */
    private data class InsetsInfo(val insets: WindowInsets, val initialPaddings: InitialSpacings)
}
