/*
 * Result callback for a customer profile update. Success needs no action.
 */
package profile

import io.jallalio.neptune.feature.customer.model.UpdateCustomerProfileResult
import io.jallalio.neptune.feature.customer.scene.accessibility.ProfileAccessibilitySettingsViewModel
import io.reactivex.rxjava3.functions.Consumer

class UpdateCustomerProfileResultConsumer(
        private val viewModel: ProfileAccessibilitySettingsViewModel
) : Consumer<UpdateCustomerProfileResult> {
    override fun accept(result: UpdateCustomerProfileResult) {
        when (result) {
            is UpdateCustomerProfileResult.Success -> {
                // ignored
            }
            is UpdateCustomerProfileResult.Error -> {
                // Errors are reported to the view model with null, so it receives no error detail.
                viewModel.onUpdateError(null)
            }
        }
    }
}
