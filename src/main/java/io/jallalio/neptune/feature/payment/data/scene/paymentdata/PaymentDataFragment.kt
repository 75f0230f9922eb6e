/*
 * Shows payment methods and billing addresses in one list, rebuilt from the view model's view
 * state, with a toolbar action that switches an editing mode on and off. onCreate registers the
 * back-press callback and a fragment-scoped accessibility listener. onViewCreated sets up the
 * binding, insets, toolbar and list, then starts observing. After that, every state passes through
 * onViewState, which drives the loader, the callback's enabled flag, the list contents and the
 * edit item. The view model's isEditing flag links the back-press callback to the rendered state,
 * and each registration is undone in the teardown method that matches its lifetime.
 */
package io.jallalio.neptune.feature.payment.data.scene.paymentdata

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.Analytics
import app.action2.Action2
import app.animation.applyPaddingInsets
import app.animation.doOnApplyWindowInsets
import app.animation.doOnApplyWindowInsetsRespectPaddings
import app.animation.getAccessibilityManager
import app.animation.observeWithLifecycle
import app.animation.createViewBindingWithBinder
import app.lordeto.hideAllFullScreenLoaders
import app.lordeto.setDimmedLoaderVisible
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import app.navigation.NavigationButton
import app.payment.methods.isPayPal
import app.payment8.HiltPaymentDataFragment
import app.payment8.PaymentDataAccessibilityAnimationListener
import app.payment8.PaymentDataAccessibilityListener
import app.payment8.PaymentDataClickListener
import app.payment8.PaymentDataFragmentArgs
import app.payment8.PaymentDataItemClickListener
import app.payment8.PaymentDataMenuListener
import app.paymentdata.view.AddBillingAddressItem
import app.paymentdata.view.AddBillingAddressViewData
import app.paymentdata.view.AddPaymentMethodItem
import app.paymentdata.view.AddPaymentMethodViewData
import app.paymentdata.view.BillingAddressItem
import app.paymentdata.view.BillingAddressViewData
import app.paymentdata.view.BillingAddressesHeaderViewData
import app.paymentdata.view.BillingAddressesSection
import app.paymentdata.view.NoBillingAddressItem
import app.paymentdata.view.NoBillingAddressViewData
import app.paymentdata.view.PaymentMethodItem
import app.paymentdata.view.PaymentMethodViewData
import app.paymentdata.view.PaymentMethodsHeaderItem
import app.paymentdata.view.PaymentMethodsHeaderViewData
import app.paymentdata.view.PendingPayPalPaymentMethodItem
import app.paymentdata.view.PendingPayPalPaymentMethodViewData
import app.ui.scroll.bindRecyclerView
import app.animation.getColorOrFallback
import app.ui.recycler.ItemAnimatorCallbackAdapter
import ui.statusbar.applyStatusBarStyling
import io.jallalio.neptune.R
import io.jallalio.neptune.contract.model.PaymentDataMode
import app.databinding2.PaymentDataBindingBase
import javax.inject.Inject
import navigation2.applyNavigationIcon

class PaymentDataFragment :
    HiltPaymentDataFragment(R.layout.payment_data_fragment) {

    /**
     * The mode in these arguments only chooses between the close and back navigation icons below.
     */
    private val navArgs by navArgs<PaymentDataFragmentArgs>()

    val binding by createViewBindingWithBinder(PaymentDataBindingBase::bind)
    val viewModel by viewModels<PaymentDataViewModel>()

    @Inject lateinit var analyticsHelper: Analytics

    /**
     * Assigned when the toolbar menu is inflated in onViewCreated, before the view state is
     * observed; the null-safe call in onViewState skips menu updates while it is unset.
     */
    private var editMenuItem: MenuItem? = null

    /**
     * Registered in onCreate and removed in onDestroy, so it lives as long as the fragment.
     */
    private val accessibilityListener: PaymentDataAccessibilityListener =
        PaymentDataAccessibilityListener(fragment = this)

    /**
     * Registered in onViewCreated and removed in onDestroyView, so a new registration happens for
     * each view.
     */
    private val viewAccessibilityListener: PaymentDataAccessibilityAnimationListener =
        PaymentDataAccessibilityAnimationListener(fragment = this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyStatusBarStyling()

        // Passing the fragment as owner unregisters the callback when the fragment is destroyed;
        // it starts disabled so back navigation behaves normally until editing begins.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)

        // If no accessibility manager is returned, the flag keeps its default and no listener is
        // added.
        requireContext().getAccessibilityManager()
            ?.also { accessibilityManager ->
                viewModel.isLoaded = accessibilityManager.isEnabled
                accessibilityManager.addAccessibilityStateChangeListener(accessibilityListener)
            }
    }

    /**
     * One adapter serves the whole fragment lifetime, across view recreations; stable ids must be
     * set before it is attached to a RecyclerView.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>()
        .apply {
            setHasStableIds(true)
            setOnItemClickListener(PaymentDataItemClickListener(fragment = this@PaymentDataFragment))
        }

    private fun onViewState(viewState: PaymentDataViewModel.ViewState) {

        // The dimmed loader shows only for the Loading state and is hidden for every other state.
        requireActivity().setDimmedLoaderVisible(viewState is PaymentDataViewModel.ViewState.Loading)

        // Back is intercepted only while editing, so it leaves edit mode instead of leaving the
        // screen.
        backPressCallback.isEnabled = viewState.isEditing

        // Each view-data kind maps to exactly one list item; delete and refresh actions receive
        // function objects that call back into the view model.
        val payments = viewState.items.map { item ->
            when (item) {
                is PaymentMethodsHeaderViewData -> PaymentMethodsHeaderItem()

                is AddPaymentMethodViewData -> AddPaymentMethodItem(item)

                is PaymentMethodViewData -> PaymentMethodItem(
                    item,
                    onDeleteClicked = DeletePaymentMethodFunction(viewModel),
                )

                is PendingPayPalPaymentMethodViewData -> PendingPayPalPaymentMethodItem(
                    item,
                    onRefreshClicked = RefreshPaymentMethodFunction(viewModel),
                )

                is BillingAddressesHeaderViewData -> BillingAddressesSection()
                is AddBillingAddressViewData -> AddBillingAddressItem(item)
                is NoBillingAddressViewData -> NoBillingAddressItem(item)
                is BillingAddressViewData -> BillingAddressItem(
                    item,
                    onDeleteClicked = DeleteBillingAddressFunction(viewModel),
                )
            }
        }

        // Groupie diffs the new items against the current ones, so unchanged rows are kept rather
        // than rebound.
        adapter.update(payments)
        editMenuItem?.run {
            // The edit action is only offered when there is something that can be removed.
            val hasRemovablePayment = viewState.items.any {
                (it is PaymentMethodViewData && it.paymentMethod.isPayPal) || it is BillingAddressViewData
            }
            // For example, a list with only a non-PayPal method and a "no billing address" row
            // hides the item, while adding one billing address shows it.
            isVisible = hasRemovablePayment
            // In edit mode the item shows a checkmark and "done"; otherwise it shows a pen and
            // "edit".
            setIcon(if (viewState.isEditing) R.drawable.ic_checkmark else R.drawable.ic_pen)
            setTitle(if (viewState.isEditing) R.string.paymentData_action_done else R.string.paymentData_action_edit)
        }
    }

    private val backPressCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(enabled = false) {
            override fun handleOnBackPressed() {
                // The flag is cleared before re-rendering so the new state disables this callback
                // through onViewState.
                viewModel.isEditing = false
                viewModel.updateViewState()
            }
        }

    override fun onDestroy() {
        context?.getAccessibilityManager()
            ?.removeAccessibilityStateChangeListener(accessibilityListener)

        super.onDestroy()
    }

    override fun onDestroyView() {
        // Hides any loader a Loading state left visible, so it does not outlive this view.
        requireActivity().hideAllFullScreenLoaders()

        context?.getAccessibilityManager()
            ?.removeAccessibilityStateChangeListener(viewAccessibilityListener)

        // Detach the fragment-scoped adapter so it does not keep the old list view.
        binding.items?.adapter = null

        super.onDestroyView()
    }

    override fun onPause() {
        // Pausing logs without flushing; resuming flushes.
        viewModel.logEvent("onPause", withFlush = false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, not only on first display.
        analyticsHelper.trackEvent(Action2.ViewPaymentMethodsOverview)
        viewModel.logEvent("onResume", withFlush = true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setViewModel(viewModel)
        // Required so data-binding expressions observing LiveData update with the view's
        // lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner

        // The root takes system insets as padding while keeping its own top padding.
        binding.root.doOnApplyWindowInsets {
            applyPaddingInsets(
                it,
                keepTopPadding = true,
            )
        }
        // The list adds insets to the paddings it started with, keeping its bottom padding, so
        // repeated inset passes do not stack.
        binding.items!!.doOnApplyWindowInsetsRespectPaddings { view, insets, initialPaddings ->
            view.applyPaddingInsets(
                insets,
                keepBottomPadding = true,
                initialSpacings = initialPaddings,
            )
        }

        binding.toolbarBinding.run {
            title.setText(R.string.paymentData_title)
            toolbar.run {
                bindRecyclerView(this, binding.items!!)
                applyNavigationIcon(
                    if (navArgs.mode is PaymentDataMode.Select) {
                        NavigationButton.Close
                    } else {
                        NavigationButton.Back
                    }
                )
                setNavigationOnClickListener(PaymentDataClickListener(fragment = this@PaymentDataFragment))
                inflateMenu(R.menu.payment_data_toolbar)
                // The edit icon is tinted from a theme attribute, with a fallback color when the
                // attribute is missing.
                editMenuItem = menu.findItem(R.id.paymentData_action_edit).also { item ->
                    item.iconTintList = requireContext().getColorOrFallback(R.attr.colorActionSecondaryDefault)
                        .let(ColorStateList::valueOf)
                }
                setOnMenuItemClickListener(PaymentDataMenuListener(this@PaymentDataFragment))
            }
        }

        binding.items!!.run {
            // Links the list to the long-lived adapter again; onDestroyView detaches it.
            layoutManager = LinearLayoutManager(context)
            adapter = this@PaymentDataFragment.adapter
            // Item animations are turned off while accessibility services are enabled.
            itemAnimator = if (requireContext().getAccessibilityManager()?.isEnabled == true) {
                null
            } else {
                ItemAnimatorCallbackAdapter()
            }
        }

        // Added only after the list and its animator exist; this is the listener that
        // onDestroyView removes.
        requireContext().getAccessibilityManager()
            ?.addAccessibilityStateChangeListener(viewAccessibilityListener)

        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed;
        // each action event is consumed through a fresh handler.
        viewModel.liveViewState.observeWithLifecycle(viewLifecycleOwner, ::onViewState)
        viewModel.liveActions.observe(viewLifecycleOwner) { event ->
            event.consume(PaymentDataEventHandler())
        }
    }
}
