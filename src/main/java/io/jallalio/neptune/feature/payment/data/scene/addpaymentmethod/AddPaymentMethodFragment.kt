/*
 * Shows the payment method types that can be added, as a list driven by a view model and backed by
 * a headless verification child fragment. onCreate attaches or reuses that child fragment.
 * onViewCreated then sets up insets, the toolbar and the list, and subscribes to view model state,
 * view model events and verification results. State updates feed the fragment-scoped adapter.
 * Click and navigation listeners receive this fragment. onDestroyView hides loaders and detaches
 * the adapter before the view goes away.
 */
package io.jallalio.neptune.feature.payment.data.scene.addpaymentmethod

import android.os.Bundle
import android.view.View
import analytics.Analytics
import app.action2.Action2
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.animation.addFragment
import app.animation.applyPaddingInsets
import app.animation.createViewBindingWithBinder
import app.animation.doOnApplyWindowInsets
import app.animation.doOnApplyWindowInsetsRespectPaddings
import app.animation.observeWithLifecycle
import app.lordeto.hideAllFullScreenLoaders
import app.lordeto.setDimmedLoaderVisible
import app.navigation.NavigationButton
import app.payment7.AddPaymentMethodFragmentBase
import app.payment7.PaymentMethodItemClickListener
import app.payment7.PaymentNavigationClickListener
import app.paymentmethod.ui.PaymentMethodTypeItem
import app.paymentmethod.ui.PaymentMethodTypeViewData
import app.ui.scroll.bindRecyclerView
import io.jallalio.neptune.R
import app.databinding2.ItemsListBindingBase
import io.jallalio.neptune.shared.payment.verification.scene.verification.PaymentVerificationFragment
import javax.inject.Inject
import kotlin.reflect.full.createInstance
import navigation2.applyNavigationIcon
import ui.statusbar.applyStatusBarStyling

/** Fragment that lists all [app.paymentmethod.ui.PaymentMethodTypeItem]s that can be added. */
class AddPaymentMethodFragment :
    AddPaymentMethodFragmentBase(R.layout.add_payment_method_fragment) {

    @Inject
    lateinit var analyticsHelper: Analytics

    /**
     * Assigned in onCreate and read in onViewCreated, so touching it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var headlessPaymentVerificationFragment: PaymentVerificationFragment

    internal val viewModel: AddPaymentMethodViewModel by viewModels()

    private val binding by createViewBindingWithBinder(ItemsListBindingBase::bind)

    /**
     * Built once per fragment instance, so it outlives each view; onViewState pushes new lists
     * into it, and onDestroyView unhooks it from the old RecyclerView.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>().apply {
        setOnItemClickListener(PaymentMethodItemClickListener(this@AddPaymentMethodFragment))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarStyling()

        // Reuse the headless verification fragment if it was already added, otherwise add a new one.
        val fragmentManager = childFragmentManager
        // The class's qualified name is the tag, so after recreation findFragmentByTag returns the
        // restored child instead of adding a second one.
        val fragmentClass = PaymentVerificationFragment::class
        val tag = fragmentClass.java.name
        val fragment = fragmentManager.findFragmentByTag(tag)
            ?: fragmentClass.createInstance().also { fragmentManager.addFragment(it, tag) }
        headlessPaymentVerificationFragment = fragment as PaymentVerificationFragment
    }

    override fun onDestroyView() {
        // Hide a loader that may still be shown.
        requireActivity().hideAllFullScreenLoaders()

        // Detach the fragment-scoped adapter so it does not keep the old list view.
        binding.items.adapter = null

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so coming back to this screen records the event again.
        analyticsHelper.trackEvent(Action2.ViewAddPaymentMethods)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Insets are split: the root keeps its bottom padding and the list keeps its top padding.
        binding.root.doOnApplyWindowInsets {
            applyPaddingInsets(it, keepBottomPadding = true)
        }

        binding.items.doOnApplyWindowInsetsRespectPaddings { view, insets, initialPaddings ->
            view.applyPaddingInsets(insets, keepTopPadding = true, initialSpacings = initialPaddings)
        }

        binding.toolbarBinding.also { toolbarBinding ->
            toolbarBinding.title.setText(R.string.paymentData_paymentMethods_addPaymentMethod)

            with(toolbarBinding.toolbar) {
                bindRecyclerView(this, binding.items)
                applyNavigationIcon(NavigationButton.Back)
                setNavigationOnClickListener(PaymentNavigationClickListener(this@AddPaymentMethodFragment))
            }
        }

        binding.items.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@AddPaymentMethodFragment.adapter
            // With no item animator, changes from adapter.update appear without animations.
            itemAnimator = null
        }

        // All three observers use viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered fresh in the next onViewCreated without duplicates.
        viewModel.state.observeWithLifecycle(viewLifecycleOwner, ::onViewState)

        viewModel.events.observe(viewLifecycleOwner) { event ->
            event.consume(AddPaymentMethodActionHandler(this))
        }

        headlessPaymentVerificationFragment.eventLiveData.observe(viewLifecycleOwner) { event ->
            event.consume(VerificationResultHandler(this))
        }
    }

    private fun onViewState(state: AddPaymentMethodViewModel.ItemsState) {
        // Show or hide loader when state changes
        requireActivity().setDimmedLoaderVisible(state is AddPaymentMethodViewModel.ItemsState.Loading)

        // Map items list to list of PaymentMethodTypeItem for use in adapter
        val items = state.items.map {
            when (it) {
                is PaymentMethodTypeViewData -> PaymentMethodTypeItem(it)
            }
        }
        // Replaces the adapter's current contents with the new items.
        adapter.update(items)
    }
}
