/*
 * Shows a scrollable list of package-related items driven by ZenvoMexViewModel, rebuilding a
 * Groupie adapter each time the view state changes. onCreate marks the activity result as OK,
 * makes sure one LocationAcquisitionFragment child exists, and registers listeners for the
 * service-area warning dialog and purchase results. onViewCreated binds the view model, sets up
 * window-insets handling, the toolbar and the list, then observes state and one-off effects.
 * Insets captured by a listener are kept in insetsInfo and combined with the latest state in
 * applyInsets, which gives the bottom insets either to the redeem button container or to the list.
 * A companion function hands a purchase result to the previous back stack entry.
 */
package io.jallalio.neptune.feature.payment.packages.scene.zenvomex

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.Analytics
import app.action2.Action2
import app.activity.BaseFragment
import app.animation.InitialSpacings
import app.animation.addFragment
import app.animation.applyPaddingInsets
import app.animation.createViewBindingWithBinder
import app.animation.doOnApplyWindowInsets
import app.animation.doOnApplyWindowInsetsRespectPaddings
import app.animation.isImeVisible
import app.animation.observeWithLifecycle
import app.databinding.ZenvoMexDataBinding
import app.graphics.applyShimmerStyling
import app.navigation.NavigationButton
import app.zenvomex.ZenvoMexPurchaseResult
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import app.zenvomex.fragment.ClearCodeHandler
import app.zenvomex.fragment.CodeChangeHandler
import app.zenvomex.fragment.CodeFocusChangeHandler
import app.zenvomex.fragment.HelpClickHandler
import app.zenvomex.fragment.PackageTypeSelectHandler
import app.zenvomex.fragment.ZenvoMexFragmentArgs
import app.zenvomex.fragment.ZenvoMexResultListener
import app.zenvomex.fragment.RedeemCodeLinkClickHandler
import app.zenvomex.fragment.ServiceAreaResultListener
import app.zenvomex.fragment.SubmitCodeHandler
import app.redeemcode.ui.ContractingSuspendedNoteItem
import app.redeemcode.ui.ContractingSuspendedNoteViewData
import app.redeemcode.ui.PackageContractItem
import app.redeemcode.ui.PackageContractViewData
import app.redeemcode.ui.PackageTypeItem
import app.redeemcode.ui.PackageTypeViewData
import app.redeemcode.ui.ZenvoMexHeaderItem
import app.redeemcode.ui.ZenvoMexHeaderViewData
import app.redeemcode.ui.ZenvoMexHelpItem
import app.redeemcode.ui.ZenvoMexHelpViewData
import app.redeemcode.ui.RedeemCodeItem
import app.redeemcode.ui.RedeemCodeViewData
import app.redeemcode.ui.ServiceAreaRestrictionItem
import app.redeemcode.ui.ServiceAreaRestrictionViewData
import ui.statusbar.applyStatusBarStyling
import io.jallalio.neptune.core.design.components.button.PrimaryButton
import app.ui.recycler.SwipeEnabledCallback
import app.ui.scroll.setToolbarElevation
import app.ui4.FocusRequester
import browser.BrowserLauncher
import io.jallalio.neptune.R
import io.jallalio.neptune.core.location.scene.LocationAcquisitionFragment
import paymentui.PaymentPackagesRequestKeys
import io.jallalio.neptune.feature.payment.packages.scene.zenvomex.ZenvoMexViewModel.ViewState
import javax.inject.Inject
import logging.Logger
import navigation2.applyNavigationIcon

class ZenvoMexFragment : BaseFragment(R.layout.payment_packages_fragment) {

    @Inject lateinit var navigationHelper: BrowserLauncher
    @Inject lateinit var analyticsHelper: Analytics
    /**
     * cancelFocus is called in onPause before super.onPause, so focus held by the screen is
     * released whenever it pauses.
     */
    @Inject lateinit var softInputUtil: FocusRequester

    /**
     * asDialog decides whether the toolbar shows a close icon or a back icon.
     */
    private val navArgs by navArgs<ZenvoMexFragmentArgs>()
    internal val viewModel by viewModels<ZenvoMexViewModel>()
    val binding by createViewBindingWithBinder(ZenvoMexDataBinding::bind)

    /**
     * Created with the fragment rather than the view. Stable ids make RecyclerView use each
     * Groupie item's id, which update relies on to match old and new items.
     */
    val adapter = GroupAdapter<GroupieViewHolder>().apply { setHasStableIds(true) }

    /**
     * Stays null until the first insets dispatch on packagesList, and applyInsets does nothing
     * while it is null.
     */
    private var insetsInfo: InsetsInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyStatusBarStyling()

        // Sets OK with an empty Intent as soon as the fragment is created, so the activity reports
        // OK when it finishes unless this is overwritten later.
        requireActivity().setResult(RESULT_OK, Intent())

        // Looks the child up by tag first so a restored instance is reused after recreation
        // instead of adding a second one. The cast result is not kept.
        val locationAcquisitionTag = LocationAcquisitionFragment::class.java.name
        (
            childFragmentManager.findFragmentByTag(locationAcquisitionTag)
                ?: LocationAcquisitionFragment().also { fragment ->
                    childFragmentManager.addFragment(fragment, locationAcquisitionTag)
                }
            ) as LocationAcquisitionFragment

        // Registered with this fragment as lifecycle owner, so results arrive only while it is at
        // least started.
        childFragmentManager.setFragmentResultListener(
            "TAG_SERVICE_AREA_WARNING_DIALOG",
            this,
            ServiceAreaResultListener(this),
        )

        childFragmentManager.setFragmentResultListener(
            PaymentPackagesRequestKeys.PURCHASE,
            this,
            ZenvoMexResultListener(this),
        )
    }

    override fun onPause() {
        softInputUtil.cancelFocus()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, including returns from other screens, not only on the first
        // display.
        analyticsHelper.trackEvent(Action2.ViewZenvoMex)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setViewModel(viewModel)
        // Using the view lifecycle stops data-binding updates when the view is destroyed, even if
        // the fragment lives on.
        binding.setLifecycleOwner(viewLifecycleOwner)

        // Top padding is kept. While the keyboard is visible the separator is hidden and the
        // button gets the styling for the hidden-separator case.
        binding.root.doOnApplyWindowInsets {
            applyPaddingInsets(it, keepTopPadding = true)
            binding.redeemButtonBinding.redeemButtonSeparator.isVisible = !view.isImeVisible()
            PrimaryButton.applyPaddingAndRounding(binding.redeemButtonBinding.redeemButton, !view.isImeVisible())
        }

        binding.packagesList.doOnApplyWindowInsetsRespectPaddings { _, insets, initialSpacings ->
            binding.packagesList.applyPaddingInsets(
                insets,
                keepBottomPadding = true,
                initialSpacings = initialSpacings,
            )
        }

        // Stores the latest insets with the initial spacings so the state observer can redo the
        // padding when the redeem button appears or disappears, without waiting for a new insets
        // pass.
        binding.packagesList.doOnApplyWindowInsetsRespectPaddings { _, insets, initialSpacings ->
            insetsInfo = InsetsInfo(insets, initialSpacings)
            applyInsets(insetsInfo, viewModel.state.value)
        }

        binding.toolbarBinding.run {
            title.setText(R.string.zenvoMex_overview_title)
            with(toolbar) {
                setToolbarElevation(true)
                // For example, asDialog true gives NavigationButton.Close, false gives
                // NavigationButton.Back.
                applyNavigationIcon(if (navArgs.asDialog) NavigationButton.Close else NavigationButton.Back)
                // Going through the dispatcher lets any registered back callbacks run before the
                // default back handling.
                setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            }
        }

        // Package list
        binding.packagesList.layoutManager = LinearLayoutManager(binding.packagesList.context)
        binding.packagesList.adapter = adapter
        binding.packagesList.itemAnimator = SwipeEnabledCallback()

        binding.packageItemShimmerBinding.shimmerLayout.applyShimmerStyling(
            strokeWidthDimensionRes = R.dimen.zenvoMex_packageItemShimmer_strokeWidth,
            strokeInnerRadiusDimensionRes = R.dimen.zenvoMex_packageItemShimmer_strokeInnerRadius
        )

        // Insets are reapplied before the list changes, because the state decides which view owns
        // the bottom insets.
        viewModel.state.observeWithLifecycle(viewLifecycleOwner) { viewState ->
            applyInsets(insetsInfo, viewState)

            when (viewState) {
                is ViewState.Loading -> {
                    // The list is emptied while loading, so no stale items remain from an earlier
                    // Loaded state.
                    adapter.clear()
                }
                is ViewState.Loaded -> {
                    // Each view data type maps to one item type. Handlers that change data receive
                    // the view model, while CodeFocusChangeHandler receives the fragment. update
                    // diffs the new groups against the current ones.
                    adapter.update(
                        viewState.items.map { viewData ->
                            when (viewData) {
                                is ZenvoMexHeaderViewData ->
                                    ZenvoMexHeaderItem(
                                        onRedeemCodeLinkClicked = RedeemCodeLinkClickHandler(viewModel),
                                    )
                                is ServiceAreaRestrictionViewData -> ServiceAreaRestrictionItem()
                                is ContractingSuspendedNoteViewData -> ContractingSuspendedNoteItem()
                                is PackageTypeViewData ->
                                    PackageTypeItem(
                                        viewData = viewData,
                                        onSelectButtonClicked = PackageTypeSelectHandler(viewModel),
                                    )
                                is PackageContractViewData -> PackageContractItem(viewData)
                                is RedeemCodeViewData ->
                                    RedeemCodeItem(
                                        viewData = viewData,
                                        onCodeFocusChanged = CodeFocusChangeHandler(this),
                                        onCodeChanged = CodeChangeHandler(viewModel),
                                        onSubmitCode = SubmitCodeHandler(viewModel),
                                        onClearCode = ClearCodeHandler(viewModel),
                                    )
                                is ZenvoMexHelpViewData ->
                                    ZenvoMexHelpItem(
                                        onClicked = HelpClickHandler(viewModel),
                                    )
                            }
                        },
                    )
                }
                is ViewState.LoadError -> {
                    // On a load error the list is emptied the same way as while loading.
                    adapter.clear()
                }
            }
        }

        // Each event is passed to consume with a new ZenvoMexObserver bound to this fragment,
        // which handles the effect.
        viewModel.effects.observe(viewLifecycleOwner) { event ->
            event.consume(ZenvoMexObserver(this))
        }
    }

    /**
     * Needs both stored insets and a state. With either missing it returns before touching any
     * padding, and the next call from the insets listener or the state observer fills the gap.
     */
    private fun applyInsets(
        insetsInfo: InsetsInfo?,
        viewState: ViewState?,
    ) {
        val (insets, initialSpacings) = insetsInfo ?: return

        val state = viewState ?: return

        // A null redeemButtonState counts as not visible. Example: the button is visible and the
        // list's initial bottom padding is 16 px. The button root takes the bottom inset and the
        // list is reset to 16 px.
        if (state.redeemButtonState()?.isVisible() == true) {
            // The visible redeem button takes the window insets, so the list only
            // keeps its initial bottom padding
            binding.redeemButtonBinding.root.applyPaddingInsets(
                insets,
                keepBottomPadding = true,
            )
            binding.packagesList.updatePadding(bottom = initialSpacings.bottom)
        } else {
            // Without a visible redeem button the list takes the window insets itself
            binding.packagesList.applyPaddingInsets(insets, keepBottomPadding = true, initialSpacings = initialSpacings)
        }
    }

    /**
     * Destructured in order as insets and initial spacings in applyInsets. The property name
     * initialPaddings differs from the local initialSpacings.
     */
    private data class InsetsInfo(val insets: WindowInsets, val initialPaddings: InitialSpacings)

    companion object {
        /**
         * JvmStatic exposes this as a static method on the fragment class for Java callers, not
         * only through Companion.
         */
        @JvmStatic
        fun setPurchaseResult(
            navController: NavController,
            result: ZenvoMexPurchaseResult,
        ) {
            // The result goes to the previous back stack entry's saved state under
            // "zenvoMexPurchaseResult", so the screen below reads it when it resumes. With
            // no previous entry there is nowhere to store it, and only a log line is written.
            navController.previousBackStackEntry?.savedStateHandle?.set("zenvoMexPurchaseResult", result)
                ?: Logger.log("No previous back stack entry to set ZenvoMex PurchaseResult")
        }
    }
}
