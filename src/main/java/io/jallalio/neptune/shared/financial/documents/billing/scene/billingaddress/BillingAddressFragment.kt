/*
 * Hosts the billing address form screen and binds BillingAddressBinding to BillingAddressViewModel
 * through data binding. The toolbar title depends on whether a billingAddress was passed in the
 * nav arguments. The fragment reacts to view-model events by clearing focus, showing success or
 * error popups, or navigating up after a save. softInputUtil and analyticsHelper are lateinit, so
 * they must be assigned before onResume, onPause or any event runs, or access throws.
 */
package io.jallalio.neptune.shared.financial.documents.billing.scene.billingaddress

import android.os.Bundle
import android.view.View
import analytics.Analytics
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.activity.BaseFragment
import billing.address.BillingAddressBackClickListener
import billing.address.BillingAddressFragmentArgs
import app.action2.Action2
import app.animation.applyPaddingInsets
import app.animation.createViewBindingWithBinder
import app.animation.doOnApplyWindowInsets
import app.animation.isImeVisible
import io.jallalio.neptune.core.design.components.button.PrimaryButton
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.financial.documents.billing.scene.billingaddress.BillingAddressViewModel.BillingAddressViewModelEvent
import app.billing.binding.BillingAddressBinding
import app.navigation.NavigationButton
import app.util.android.PopupHelper.showErrorPopup
import app.util.android.PopupHelper.showSuccessPopup
import app.ui4.FocusRequester
import ui.statusbar.applyStatusBarStyling
import navigation2.applyNavigationIcon

class BillingAddressFragment :
    BaseFragment(R.layout.billing_address_fragment) {

    private val viewModel: BillingAddressViewModel by viewModels()
    /**
     * Built from the fragment's view with BillingAddressBinding::bind, so it is only usable once
     * onViewCreated has run.
     */
    private val binding by createViewBindingWithBinder(BillingAddressBinding::bind)

    private val navArgs: BillingAddressFragmentArgs by navArgs()

    lateinit var softInputUtil: FocusRequester
    lateinit var analyticsHelper: Analytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarStyling()
    }

    override fun onPause() {
        // Clears focus before the fragment pauses, the same call the CancelFocus event triggers.
        softInputUtil.cancelFocus()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen records another ViewBillingAddress
        // event.
        analyticsHelper.trackEvent(Action2.ViewBillingAddress)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            setViewModel(this@BillingAddressFragment.viewModel)
            // Ties layout bindings to the view lifecycle, which can end and restart while the
            // fragment itself stays alive.
            lifecycleOwner = viewLifecycleOwner

            root.doOnApplyWindowInsets {
                applyPaddingInsets(it)
                // Runs on each insets change; the second argument is true only while the keyboard
                // is hidden.
                PrimaryButton.applyPaddingAndRounding(binding.saveButton, !view.isImeVisible())
            }

            // A null billingAddress means a new address: null selects the add title, and any
            // non-null value selects the edit title.
            val navTitle = when (navArgs.billingAddress) {
                null -> R.string.paymentData_billingAddress_addBillingAddress
                else -> R.string.paymentData_billingAddress_editBillingAddress
            }
            toolbar.title.setText(navTitle)
            toolbar.toolbar.apply {
                applyNavigationIcon(NavigationButton.Back)
                setNavigationOnClickListener(BillingAddressBackClickListener(this@BillingAddressFragment))
            }
        }

        // Observing with viewLifecycleOwner scopes this observer to the current view.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            event.consume {
                // Handling happens inside consume's block for each received event.
                when (it) {
                    is BillingAddressViewModelEvent.CancelFocus -> {
                        softInputUtil.cancelFocus()
                    }
                    is BillingAddressViewModelEvent.SaveSuccess -> {
                        requireActivity().showSuccessPopup(
                            R.string.paymentData_addBillingAddress_success_title,
                            R.string.paymentData_addBillingAddress_success_description
                        )
                        // The popup is shown on the activity, then navigateUp leaves this screen.
                        findNavController().navigateUp()
                    }
                    is BillingAddressViewModelEvent.Error -> {
                        // Each Error subtype shows its own title and description pair.
                        when (it) {
                            is BillingAddressViewModelEvent.Error.MaximumLimitReached -> requireActivity().showErrorPopup(
                                R.string.paymentData_billingAddress_error_maximumLimitReached_title,
                                R.string.paymentData_billingAddress_error_maximumLimitReached_description
                            )
                            is BillingAddressViewModelEvent.Error.SaveError -> requireActivity().showErrorPopup(
                                R.string.paymentData_billingAddress_error_save_title,
                                R.string.paymentData_billingAddress_error_save_description
                            )
                        }
                    }
                }
            }
        }
    }
}
