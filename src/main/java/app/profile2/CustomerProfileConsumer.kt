/*
 * Applies a loaded customer profile to the view model and publishes it. If no profile is present
 * and the view model was never initialized, it instead posts the effect that shows a load error
 * and navigates back.
 */
package app.profile2

import app.util3.Optional
import app.util.event.Event
import io.reactivex.rxjava3.functions.Consumer
import io.jallalio.neptune.feature.customer.model.CustomerProfile
import io.jallalio.neptune.feature.customer.scene.home.ProfileHomeViewModel
import io.jallalio.neptune.feature.customer.scene.home.ProfileHomeViewModel.Effect

internal class CustomerProfileConsumer<T>(
    private val viewModel: ProfileHomeViewModel,
) : Consumer<Optional<CustomerProfile>> {

    override fun accept(it: Optional<CustomerProfile>) {
        when {
            it.isPresent -> {
                // The !! is only reached after isPresent is true.
                this.viewModel.customerProfile = it.value!!
                this.viewModel.publishViewState()
            }

            // An empty result after initialization does nothing, so the profile already shown
            // stays on screen.
            !this.viewModel.isInitialized -> {
                this.viewModel.effects.value = Event<Effect>(Effect.ShowLoadErrorAndNavigateBack)
            }
        }
    }
}
