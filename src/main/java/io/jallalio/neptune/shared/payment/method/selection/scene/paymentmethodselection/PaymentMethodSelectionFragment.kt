/*
 * Hosts a payment-method picker whose purpose is set in layout XML: onInflate turns two styleable
 * attributes into the fragment's arguments, which the view model later reads from its
 * SavedStateHandle. Once the view exists, the binding is wired to the view model and its events
 * are observed. Each event either shows an error popup or hands a navigation helper, chosen by the
 * usage inside the event, to runIfCurrentDestination. setRootEnabled lets a host switch the whole
 * view subtree on or off.
 */
package io.jallalio.neptune.shared.payment.method.selection.scene.paymentmethodselection

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.animation.forEachChildRecursive
import extensions.viewBinding
import io.jallalio.neptune.R
import io.jallalio.neptune.contract.model.PaymentMethodUsage
import io.jallalio.neptune.shared.payment.method.selection.databinding.PaymentMethodSelectionFragmentBinding
import io.jallalio.neptune.shared.payment.method.selection.scene.paymentmethodselection.PaymentMethodSelectionViewModel.Event
import javax.inject.Inject
import navigation2.runIfCurrentDestination
import app.paymentselection.base.BasePaymentMethodSelectionFragment
import paymentselection.PackageNavigation
import paymentselection.PaymentMethodSelectionAccessibilityDelegate
import app.popup2.PopupController as PopupManager
import paymentselection.TippingNavigation
import paymentselection.TripBookingNavigation
import app.util.android.PopupHelper.showErrorPopup as showPopup

public class PaymentMethodSelectionFragment :
    BasePaymentMethodSelectionFragment(0) {

    private val viewModel: PaymentMethodSelectionViewModel by viewModels()
    private val binding by viewBinding(PaymentMethodSelectionFragmentBinding::bind)

    @Inject lateinit var tracker: PopupManager

    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
        super.onInflate(context, attrs, savedInstanceState)

        // The reads below use raw styleable indices, with 1 taken as the usage and 0 as the
        // top-messages flag, so the code relies on that order in
        // R.styleable.PaymentMethodSelectionFragment.
        val attributes =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.PaymentMethodSelectionFragment,
                0,
                0,
            )

        // An absent attribute falls back to 0, which no branch accepts, so inflating without a
        // usage throws; for example, a value of 2 yields Tipping.
        val paymentMethodUsage =
            when (val attributeValue = attributes.getInt(1, 0)) {
                1 -> PaymentMethodUsage.ZalroNor
                2 -> PaymentMethodUsage.Tipping
                3 -> PaymentMethodUsage.Package
                else -> throw IllegalArgumentException("Illegal paymentMethodUsage attribute value $attributeValue")
            }

        // Set during inflation so the arguments exist before the view model is created, because
        // viewModels() seeds its SavedStateHandle from them and the view model dereferences both
        // keys with !!. Top messages default to shown when the attribute is unset.
        arguments =
            bundleOf(
                PaymentMethodSelectionViewModel.ARG_USAGE to paymentMethodUsage,
                PaymentMethodSelectionViewModel.ARG_SHOW_TOP_MESSAGES to attributes.getBoolean(0, true),
            )

        // The TypedArray is recycled only after its last read, which is why this follows bundleOf.
        attributes.recycle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both the view model and lifecycleOwner must be set for the layout's binding expressions
        // to observe the LiveData.
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        view.accessibilityDelegate = PaymentMethodSelectionAccessibilityDelegate(this)
        // Observed with viewLifecycleOwner so the observer goes away with the view rather than
        // with the fragment.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            event.consume { content ->
                when (content) {
                    is Event.GetPaymentMethodsError ->
                        requireActivity().showPopup(
                            R.string.zalroNor_error_orderTrip_fetchPaymentMethods_title,
                            R.string.zalroNor_error_orderTrip_fetchPaymentMethods_description,
                        )
                    is Event.NavigateToPaymentData -> {
                        // Exhaustive over the three usages, each mapped to its own navigation
                        // object built from this fragment and the event's mode.
                        when (content.mode.usage) {
                            PaymentMethodUsage.ZalroNor -> runIfCurrentDestination(TripBookingNavigation(this, content.mode))
                            PaymentMethodUsage.Tipping -> runIfCurrentDestination(TippingNavigation(this, content.mode))
                            PaymentMethodUsage.Package -> runIfCurrentDestination(PackageNavigation(this, content.mode))
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the root first and then each descendant, since disabling a parent view does not disable
     * its children on Android.
     */
    public fun setRootEnabled(enabled: Boolean) {
        binding.paymentMethodSelectionRoot.isEnabled = enabled
        // The enabled state is applied to every descendant of the root as well.
        binding.paymentMethodSelectionRoot.forEachChildRecursive { view -> view.isEnabled = enabled }
    }
}
