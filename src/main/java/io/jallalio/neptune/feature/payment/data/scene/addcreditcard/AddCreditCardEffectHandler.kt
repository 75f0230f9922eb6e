/*
 * Turns each one-shot effect from the add-credit-card view model into an action on its fragment. A
 * prepare effect builds a capability result through the headless verification fragment, marks the
 * model busy and creates the card in the view model's scope. It then hands the outcome back to the
 * model, which may emit further effects. A perform effect passes its request to that same headless
 * fragment. Success shows a popup and leaves the screen, while an error only shows a popup.
 */
package io.jallalio.neptune.feature.payment.data.scene.addcreditcard

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.payment.data.scene.addcreditcard.AddCreditCardViewModel.Effect.PerformVerification
import io.jallalio.neptune.feature.payment.data.scene.addcreditcard.AddCreditCardViewModel.Effect.PrepareVerification
import io.jallalio.neptune.feature.payment.data.scene.addcreditcard.AddCreditCardViewModel.Effect.ShowError
import io.jallalio.neptune.feature.payment.data.scene.addcreditcard.AddCreditCardViewModel.Effect.ShowSuccessAndNavigateBackToPaymentData
import io.jallalio.neptune.feature.payment.data.scene.addcreditcard.AddCreditCardViewModel.UiState.InProgress
import io.jallalio.neptune.shared.paymentmethods.model.CreditCardData
import kotlinx.coroutines.launch
import app.util.android.PopupHelper.showErrorPopup
import app.util.android.PopupHelper.showSuccessPopup

class AddCreditCardEffectHandler(
    val fragment: AddCreditCardFragment,
) : (AddCreditCardViewModel.Effect) -> Unit {

    override fun invoke(effect: AddCreditCardViewModel.Effect) {
        when (effect) {
            is PrepareVerification -> {
                val model = fragment.viewModel
                val result = fragment.headlessPaymentVerificationFragment.createCapabilityResult(
                    request = effect.request,
                )
                // The result state must be CreditCardData, or this cast throws.
                val creditCard = result.state as CreditCardData
                // This is set before the launch so progress covers the whole create call.
                // handleCreatePaymentMethodResult resets it to Idle on success or failure, but
                // leaves it InProgress when verification is still required.
                model.state.value = InProgress
                model.viewModelScope.launch {
                    val createResult = model.createCreditCard(
                        creditCard = creditCard,
                        capability = result.capability,
                    )
                    model.handleCreatePaymentMethodResult(creditCard, createResult)
                }
            }
            is PerformVerification -> {
                fragment.headlessPaymentVerificationFragment.submitRequest(
                    request = effect.request,
                )
            }
            is ShowSuccessAndNavigateBackToPaymentData -> {
                val activity = fragment.requireActivity()
                activity.showSuccessPopup(
                    title = R.string.paymentData_addPaymentMethod_success_title,
                    description = R.string.paymentData_addPaymentMethod_success_description,
                )
                // Returns to PaymentData if it is in the back stack, otherwise navigates up.
                val navController = fragment.findNavController()
                // Passing false keeps paymentDataFragment itself on the stack as the shown
                // destination.
                if (!navController.popBackStack(R.id.paymentDataFragment, false)) {
                    navController.navigateUp()
                }
            }
            is ShowError -> {
                // No navigation follows, so the user stays on the form. Every emitter of ShowError
                // shown here sets Idle first.
                val activity = fragment.requireActivity()
                activity.showErrorPopup(
                    title = R.string.paymentData_paymentMethods_error_add_title,
                    description = R.string.paymentData_paymentMethods_error_add_description,
                )
            }
        }
    }
}
