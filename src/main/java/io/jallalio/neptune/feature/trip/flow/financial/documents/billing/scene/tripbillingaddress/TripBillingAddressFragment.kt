/*
 * Binds this fragment's layout to a TripBillingAddressViewModel and turns its navigation events
 * into calls on a PaymentModeCallback. After the base setup, onViewCreated binds the view model
 * and then observes navigationEvents for the view's lifetime. A NavigateToPaymentData event passes
 * its mode to showPaymentData, but only inside runIfCurrentDestination.
 */
package io.jallalio.neptune.feature.trip.flow.financial.documents.billing.scene.tripbillingaddress

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import billingaddress.BillingAddressFragmentBase
import app.paymentdata.PaymentModeCallback
import app.trip.databinding.TripBillingAddressBinding
import navigation2.runIfCurrentDestination
import app.animation.createViewBindingWithBinder

class TripBillingAddressFragment : BillingAddressFragmentBase() {

    private val binding by createViewBindingWithBinder(TripBillingAddressBinding::bind)

    private val viewModel by viewModels<TripBillingAddressViewModel>()

    /**
     * Must be assigned before a NavigateToPaymentData event is handled, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigationActions: PaymentModeCallback

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.bindViewModel(viewModel)
        // Using viewLifecycleOwner ties the binding's observation to the view's lifetime, not the
        // fragment's.
        binding.setLifecycleOwner(viewLifecycleOwner)

        viewModel.navigationEvents.observe(viewLifecycleOwner) { event ->
            event.consume { navigationEvent ->
                when (navigationEvent) {
                    is TripBillingAddressViewModel.Event.NavigateToPaymentData -> {
                        runIfCurrentDestination {
                            navigationActions.showPaymentData(navigationEvent.mode)
                        }
                    }
                }
            }
        }
    }
}
