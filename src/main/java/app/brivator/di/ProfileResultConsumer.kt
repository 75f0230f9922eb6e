/*
 * An RxJava Consumer that turns an optional customer profile into the BrivaTor screen state. An
 * empty Optional is reported as an error with no throwable; otherwise viewState is set from the
 * profile.
 */
package app.brivator.di

import io.jallalio.neptune.feature.customer.model.CustomerProfile
import io.jallalio.neptune.feature.customer.scene.brivator.BrivaTorViewModel
import io.reactivex.rxjava3.functions.Consumer
import app.util3.Optional

class ProfileResultConsumer internal constructor(
    private val viewModel: BrivaTorViewModel
) : Consumer<Optional<CustomerProfile>> {

    override fun accept(optionalCustomerProfile: Optional<CustomerProfile>) {
        val customerProfile = optionalCustomerProfile.value
        if (customerProfile == null) {
            viewModel.reportError("Expected profile for hvv partnership but there is none.", null)
        } else {
            // brivaTorActive set to true gives Active, and false gives InActive.
            val viewState = when {
                customerProfile.brivaTorActive -> BrivaTorViewModel.ViewState.Active
                else -> BrivaTorViewModel.ViewState.InActive
            }
            viewModel.viewState.value = viewState
        }
    }
}
