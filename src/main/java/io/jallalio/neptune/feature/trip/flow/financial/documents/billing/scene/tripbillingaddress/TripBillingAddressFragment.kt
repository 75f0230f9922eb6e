package io.jallalio.neptune.feature.trip.flow.financial.documents.billing.scene.tripbillingaddress

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import billingaddress.BillingAddressFragmentBase
import billingaddress.TripStateStore
import io.jallalio.neptune.feature.trip.flow.financial.documents.databinding.TripBillingAddressFragmentBinding
import navigation2.runIfCurrentDestination
import viewbinding.createViewBindingWithBinder

class TripBillingAddressFragment : BillingAddressFragmentBase() {

    private val binding by createViewBindingWithBinder(TripBillingAddressFragmentBinding::bind)

    private val viewModel by viewModels<TripBillingAddressViewModel>()

    /**
     * Must be assigned before a NavigateToPaymentData event arrives, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigationActions: TripStateStore

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.bindViewModel(viewModel)
        // Binds LiveData updates to the view's lifecycle, not the fragment's.
        binding.setLifecycleOwner(viewLifecycleOwner)

        // Each emitted event is handled through consume, and the navigation call itself runs
        // inside runIfCurrentDestination.
        viewModel.navigationEvents.observe(viewLifecycleOwner) { event ->
            event.consume { navigationEvent ->
                when (navigationEvent) {
                    is TripBillingAddressViewModel.Event.NavigateToPaymentData -> {
                        runIfCurrentDestination {
                            navigationActions.navigateToPaymentData(navigationEvent.mode)
                        }
                    }
                }
            }
        }
    }
}
